package heartbeat;

import android.content.Context;

import appcore.AppInstance;

import components.ComponentContainer;
import components.ComponentFactory;
import components.ScopedContainer;

import platform.UserAgentSource;

/**
 * Stateless shared factory. It builds a HeartBeatController from the container's context, the app
 * persistence key, the consumer set and the user-agent provider.
 */
public final class HeartBeatComponentFactory implements ComponentFactory {
    public static final HeartBeatComponentFactory INSTANCE = new HeartBeatComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        ScopedContainer scopedContainer = (ScopedContainer) container;
        return new HeartBeatController(scopedContainer.get(Context.class), scopedContainer.get(AppInstance.class).getPersistenceKey(), scopedContainer.setOf(HeartBeatConsumer.class), scopedContainer.getProvider(UserAgentSource.class));
    }
}
