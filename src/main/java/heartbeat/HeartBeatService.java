/*
 * Supplies the user-agent string asynchronously as a Task.
 */
package heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatService {
    Task<String> getUserAgent();
}
