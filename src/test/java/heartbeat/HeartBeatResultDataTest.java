/*
 * Checks that HeartBeatResultData keeps the value contract of Firebase's HeartBeatResult. It must
 * equal one made by HeartBeatResult.create from the same user agent and dates, share its hash code
 * and toString text, and throw a NullPointerException naming usedDates when the dates are null.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HeartBeatResultDataTest {

    @Test
    public void equalsAnyHeartBeatResultWithTheSameValues() {
        List<String> dates = Arrays.asList("2024-01-01", "2024-01-02");
        HeartBeatResultData data = new HeartBeatResultData("ua/1", dates);
        HeartBeatResult other = HeartBeatResult.create("ua/1", dates);

        assertEquals(data, other);
        assertEquals(other.hashCode(), data.hashCode());
        assertEquals("HeartBeatResult{userAgent=ua/1, usedDates=[2024-01-01, 2024-01-02]}", data.toString());
        assertEquals("Null usedDates", assertThrows(NullPointerException.class,
                () -> new HeartBeatResultData("ua/1", null)).getMessage());
    }
}
