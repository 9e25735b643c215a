package di;

/**
 * Last constructor argument of the components and builders; callers always pass null.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
