/*
 * Process-wide holder, created once in the static initializer, of the queue that RegisteredTask
 * constructors append to.
 */
package flags;

import java.util.ArrayDeque;

public final class Registry {
    public static Registry instance;
    public final ArrayDeque<Object> queue = new ArrayDeque<>(6);

    static {
        Registry registry = new Registry();
        synchronized (Registry.class) {
            instance = registry;
        }
    }
}
