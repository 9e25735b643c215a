package di;

/**
 * Keeps only the singleton component.
 */
public final class ServiceComponentBuilderImpl implements a9.b_2 {
    public final SingletonCImpl singletonCImpl;

    public ServiceComponentBuilderImpl(SingletonCImpl singletonCImpl, AccessMarker marker) {
        this.singletonCImpl = singletonCImpl;
    }

}
