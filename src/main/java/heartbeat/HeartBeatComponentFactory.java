package heartbeat;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;



/**
 * Stateless shared factory. It builds a HeartBeatController from the container's context, the app
 * persistence key, the consumer set and the user-agent provider.
 */
public final class HeartBeatComponentFactory implements ComponentFactory {
    public static final HeartBeatComponentFactory INSTANCE = new HeartBeatComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        ComponentContainer scopedContainer = container;
        return new HeartBeatController(scopedContainer.get(Context.class), scopedContainer.get(FirebaseApp.class).getPersistenceKey(), scopedContainer.setOf(HeartBeatConsumer.class), scopedContainer.getProvider(UserAgentPublisher.class));
    }
}
