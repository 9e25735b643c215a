/*
 * Supplies service components that carry no bindings: service() ignores its argument and returns
 * this builder, and build() returns an empty ServiceComponent.
 */
package di;

import android.app.Service;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.components.ServiceComponent;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    /**
     * Only the application component is kept; the marker is not stored.
     */
    public ServiceComponentBuilderImpl(SingletonCImpl singletonCImpl, AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public ServiceComponent build() {
        // The app has no Hilt service, so its service component holds no bindings.
        return new ServiceComponent() {
        };
    }

}
