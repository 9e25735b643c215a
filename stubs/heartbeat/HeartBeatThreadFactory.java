// Stand-in for the thread factory of Firebase's heartbeat executor: one background thread.
package heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
