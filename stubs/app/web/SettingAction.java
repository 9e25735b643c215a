// Stand-in for the Mobile Ads reflective signal task: resolves its target method through the
// wrapper and writes the result into the setting's message in run().
package app.web;

import java.lang.reflect.Method;

public abstract class SettingAction {
    public final ReflectionWrapper wrapper;
    public final String className;
    public final String methodName;
    public final int id;
    public final int tag;
    public final MessageBuilder builder;
    public final Method method;

    public SettingAction(ReflectionWrapper wrapper, String className, String methodName,
                         Setting setting, int id, int tag) {
        this.wrapper = wrapper;
        this.className = className;
        this.methodName = methodName;
        this.id = id;
        this.tag = tag;
        this.builder = setting;
        this.method = wrapper.findMethod(className, methodName);
    }

    public abstract void run() throws IllegalAccessException;
}
