/*
 * Calls a reflected method and stores its outcome as a number on the inherited builder: 2 for
 * true, 1 for false, 3 when the called method throws.
 */
package app.web;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveSettingAction extends SettingAction {

    public ReflectiveSettingAction(final ReflectionWrapper wrapper,
                            final Setting setting,
                            final int id) {
        super(wrapper,
                "nKg4HNqb3w+l+hWBt0181NzZuRHIlhptjDdMcQ5dE3JWGvySjoPYfybKeplgFTfD",
                "XexrqxQZ83Dsows1I9oUUMC34QJd/x5AyWUFr5Va7Yc=",
                setting,
                id,
                73);
    }

    /**
     * An IllegalAccessException from invoke is not caught and reaches the caller; only
     * InvocationTargetException maps to state 3.
     */
    @Override
    public void run() throws IllegalAccessException {
        try {
            // Passing a null receiver means the target method must be static.
            final boolean result = (boolean) this.method.invoke(null, SharedArgs.argument);
            final MessageBuilder builder = this.builder;
            // When isBuilt is set, copyOnWrite runs and the flag is cleared before the write; the
            // catch branch repeats this step.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            SettingState.setValue(builder.instance, result ? 2 : 1);
        } catch (final InvocationTargetException e) {
            final MessageBuilder builder = this.builder;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            SettingState.setValue(builder.instance, 3);
        }
    }
}
