/*
 * Checks two byte helpers: checkOffsetAndCount, which throws ArrayIndexOutOfBoundsException when
 * an offset and count don't fit inside a size, and rangeEquals, which compares a slice of one
 * array with a slice of another.
 */
package app.coroutines;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoroutineUtilsTest {

    @Test
    public void checkOffsetAndCountRejectsRangesOutsideTheSize() {
        // Here 8 + 2 ends exactly at 10, so it passes. 8 + 3 = 11 runs one past the end and
        // throws. A negative offset throws even though -1 + 1 stays inside.
        CoroutineUtilsKt.checkOffsetAndCount(10, 8, 2);
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> CoroutineUtilsKt.checkOffsetAndCount(10, 8, 3));
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> CoroutineUtilsKt.checkOffsetAndCount(10, -1, 1));
    }

    @Test
    public void rangeEqualsComparesOnlyTheGivenRanges() {
        byte[] segment = {9, 1, 2, 3};
        byte[] bytes = {1, 2, 4};

        // segment from index 1 holds 1, 2, which matches the first two bytes. With a count of 3
        // the third pair, 3 against 4, differs.
        assertTrue(CoroutineUtilsKt.rangeEquals(segment, 1, bytes, 0, 2));
        assertFalse(CoroutineUtilsKt.rangeEquals(segment, 1, bytes, 0, 3));
    }
}
