package flags;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collection;

/**
 * Every instance adds itself to the shared registry queue while being constructed. The cast to T
 * is unchecked and the marker argument is ignored.
 */
@Deprecated
public abstract class RegisteredTask<T> {

    @Deprecated
    public static class BooleanTask extends RegisteredTask<Boolean> {

        public BooleanTask(int code, String str, Boolean bool) {
            super(code, str, bool, null);
        }
    }

    public final T value;

    public RegisteredTask(int code, String str, Object obj, DefaultConstructorMarker marker) {
        this.value = (T) obj;
        Registry current = Registry.instance;
        Registry registry;
        synchronized (Registry.class) {
            registry = Registry.instance;
        }
        ((Collection) registry.queue).add(this);
    }
}
