/*
 * Checks that OffsetSeekMap adds the current TimeOffset value to the byte positions of both seek
 * points from the wrapped SeekMap, while passing their times through unchanged.
 */
package app.web;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OffsetSeekMapTest {

    @Test
    public void shiftsPositionsByTheCurrentOffsetAndKeepsTimes() {
        SeekMap inner = new SeekMap() {
            @Override public long getDurationUs() { return 500; }
            @Override public boolean isSeekable() { return true; }
            @Override public SeekPoints getSeekPoints(long timeUs) {
                return new SeekPoints(new SeekPoint(timeUs, 10), new SeekPoint(timeUs + 1, 20));
            }
        };
        TimeOffset offset = new TimeOffset();
        offset.value = 100;
        OffsetSeekMap map = new OffsetSeekMap(offset, inner);

        // The inner map gives positions 10 and 20 for times 7 and 8. Adding the offset of 100
        // gives 110 and 120.
        SeekPoints points = map.getSeekPoints(7);
        assertEquals(7, points.first.timeUs);
        assertEquals(110, points.first.position);
        assertEquals(8, points.second.timeUs);
        assertEquals(120, points.second.position);

        // The offset is read on every call, not captured at construction: after it changes to 5,
        // position 10 becomes 15.
        offset.value = 5;
        assertEquals(15, map.getSeekPoints(7).first.position);
    }
}
