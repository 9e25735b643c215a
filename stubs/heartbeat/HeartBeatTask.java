// Stand-in for the two jobs Firebase's heartbeat controller queues: kind 1 reads the user agent,
// kind 0 clears the stored heartbeats.
package heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatTask<T> implements Callable<T> {
    public final HeartBeatController controller;
    public final int kind;

    public HeartBeatTask(HeartBeatController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T call() {
        if (kind == 1) {
            return (T) controller.userAgentProvider.get().getUserAgent();
        }
        controller.storage.get().clearOldHeartBeats();
        return null;
    }
}
