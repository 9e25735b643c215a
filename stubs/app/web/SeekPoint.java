// Stand-in for the media player's SeekPoint: a time and the byte position to read it from.
package app.web;

public final class SeekPoint {
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
