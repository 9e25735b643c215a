package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import compat.UserStateCompat;

import components.StorageProvider;

import inject.ValueProvider;

import platform.UserAgentSource;

import tasks.PendingResult;
import tasks.PendingResults;

public class HeartBeatController implements HeartBeatService, HeartBeatSource {
    public static final int FLAGS_NONE = 0;
    public final Context context;
    public final Set<HeartBeatConsumer> listeners;
    public final Executor executor;
    public final ValueProvider<UserAgentSource> userAgentProvider;
    public final ValueProvider<HeartBeatStorage> storage;

    public HeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers, ValueProvider<UserAgentSource> userAgentProvider) {
        StorageProvider storageProvider = new StorageProvider(context, persistenceKey);
        // Core size 0, maximum 1, 30 s keep-alive and an unbounded queue. Tasks therefore run one
        // at a time in submit order, and the worker thread ends after 30 s idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.storage = storageProvider;
        this.listeners = consumers;
        this.executor = threadPoolExecutor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public PendingResult<String> getUserAgent() {
        // While the user is locked, no task is queued and the result is an empty string at once.
        return !UserStateCompat.isUserUnlocked(this.context) ? PendingResults.forValue("") : PendingResults.call(this.executor, new HeartBeatTask(this, 1));
    }

    public PendingResult<Void> clearOldHeartBeats() {
        // With no consumers there is nothing to clear, so the result completes with null at once.
        if (this.listeners.size() <= 0) {
            return PendingResults.forValue(null);
        }
        return !UserStateCompat.isUserUnlocked(this.context) ? PendingResults.forValue(null) : PendingResults.call(this.executor, new HeartBeatTask(this, 0));
    }
}
