package heartbeat;

import tasks.PendingResult;

/**
 * Supplies the user-agent string asynchronously.
 */
public interface HeartBeatService {
    PendingResult<String> getUserAgent();
}
