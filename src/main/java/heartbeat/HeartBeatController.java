/*
 * Schedules heartbeat work off the main thread. Each request is wrapped in a HeartBeatTask with a
 * mode number and run on a private executor. Requests short-circuit to a completed task when the
 * device user is still locked or, for clearing, when nothing consumes heartbeats.
 */
package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import components.StorageProvider;




public class HeartBeatController implements HeartBeatService, HeartBeatSource {
    public static final int FLAGS_NONE = 0;
    public final Context context;
    public final Set<HeartBeatConsumer> consumers;
    public final Executor executor;
    public final Provider<UserAgentPublisher> userAgentProvider;
    public final Provider<HeartBeatStorage> storage;

    public HeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider) {
        StorageProvider storageProvider = new StorageProvider(context, persistenceKey);
        // With zero core threads, at most one, and an unbounded queue, tasks run one at a time on
        // a single worker that exits after 30 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.storage = storageProvider;
        this.consumers = consumers;
        this.executor = threadPoolExecutor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public Task<String> getUserAgent() {
        // Before the user first unlocks the device, this returns an already-completed task holding
        // an empty string instead of scheduling work.
        return !UserManagerCompat.isUserUnlocked(this.context) ? Tasks.forResult("") : Tasks.call(this.executor, new HeartBeatTask(this, 1));
    }

    public Task<Void> clearOldHeartBeats() {
        // With no consumers registered, nothing is scheduled and the task completes with null.
        if (this.consumers.size() <= 0) {
            return Tasks.forResult(null);
        }
        return !UserManagerCompat.isUserUnlocked(this.context) ? Tasks.forResult(null) : Tasks.call(this.executor, new HeartBeatTask(this, 0));
    }
}
