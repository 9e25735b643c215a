// Stand-in for the Play services flags interface (IFlagProvider): the five flag lookups. With no
// flag store behind it, every lookup answers the caller's default value.
package flags;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface FlagProvider {
    default void init(IObjectWrapper context) {
    }

    default boolean getBooleanFlagValue(String name, boolean defaultValue, int source) {
        return defaultValue;
    }

    default int getIntFlagValue(String name, int defaultValue, int source) {
        return defaultValue;
    }

    default long getLongFlagValue(String name, long defaultValue, int source) {
        return defaultValue;
    }

    default String getStringFlagValue(String name, String defaultValue, int source) {
        return defaultValue;
    }
}
