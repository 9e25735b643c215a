// Stand-in for the media player's SeekMap.SeekPoints: the seek points either side of a time.
package app.web;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
