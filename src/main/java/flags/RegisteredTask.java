/*
 * Holds a typed default value and, when constructed, adds itself to the shared Registry queue;
 * BooleanTask fixes the type to Boolean. The source and name arguments are not kept.
 */
package flags;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Deprecated
public abstract class RegisteredTask<T> {

    @Deprecated
    public static class BooleanTask extends RegisteredTask<Boolean> {

        public BooleanTask(int source, String name, Boolean defaultValue) {
            super(source, name, defaultValue, null);
        }
    }

    public final T value;

    public RegisteredTask(int source, String name, Object defaultValue, DefaultConstructorMarker marker) {
        this.value = (T) defaultValue;
        Registry current = Registry.instance;
        Registry registry;
        synchronized (Registry.class) {
            registry = Registry.instance;
        }
        // Each construction appends, so building the same flag twice queues it twice.
        registry.queue.add(this);
    }
}
