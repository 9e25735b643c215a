package flags;

import f1.l_2;

public final class Registry {
    public static Registry instance;
    public final l_2 queue = new l_2(6);

    static {
        // The instance is published under the same class lock that RegisteredTask takes before it
        // reads the instance.
        Registry registry = new Registry();
        synchronized (Registry.class) {
            instance = registry;
        }
    }
}
