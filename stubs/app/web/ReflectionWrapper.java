// Stand-in for the Mobile Ads reflection helper: finds a static method by class and method name,
// using the names as given.
package app.web;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionWrapper {
    public Method findMethod(String className, String methodName) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (ClassNotFoundException | LinkageError e) {
            // an unknown class leaves the method unresolved
        }
        return null;
    }
}
