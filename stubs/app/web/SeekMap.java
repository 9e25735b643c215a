// Stand-in for the media player's SeekMap: where in a stream a given time can be read from.
package app.web;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);
}
