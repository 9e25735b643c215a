package app.web;

public final class OffsetSeekMap implements SeekMap {

    public final TimeOffset offset;
    public final SeekMap seekMap;

    /**
     * @param offset Source of the value added to the position of each seek point.
     * @param seekMap The {@link SeekMap} being wrapped.
     */
    public OffsetSeekMap(TimeOffset offset, SeekMap seekMap) {
        this.offset = offset;
        this.seekMap = seekMap;
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        final SeekPoints points = seekMap.getSeekPoints(timeUs);
        // Only the byte positions are shifted; the times pass through unchanged. offset.value is
        // read on every call, so a later change to it affects later seeks.
        return new SeekPoints(
                new SeekPoint(points.first.timeUs, points.first.position + offset.value),
                new SeekPoint(points.second.timeUs, points.second.position + offset.value));
    }
}
