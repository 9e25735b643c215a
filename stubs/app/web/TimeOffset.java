// Stand-in for the media player's holder of the byte offset added to seek positions.
package app.web;

public final class TimeOffset {
    public long value;
}
