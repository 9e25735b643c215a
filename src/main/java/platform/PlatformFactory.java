/*
 * Supplies Kotlin's default Random. Android API level 24 or newer, or an unreadable level, gets
 * the ThreadLocalRandom-based implementation; older levels get the fallback. SdkVersion reads
 * android.os.Build.VERSION.SDK_INT by reflection once, when it is first used.
 */
package platform;

import java.lang.reflect.Field;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class PlatformFactory extends PlatformImplementations {
    @Override
    public Random defaultPlatformRandom() {
        // an unknown SDK version counts as Nougat or newer
        boolean isNougatOrNewer = SdkVersion.sdkInt == null
                || SdkVersion.sdkInt >= 24;

        return isNougatOrNewer ? new PlatformThreadLocalRandom() : new FallbackThreadLocalRandom();
    }

    public static final class SdkVersion {
        /**
         * Computed once at class initialization; null means the level couldn't be read.
         */
        public static final Integer sdkInt = getSdkVersion();

        private static Integer getSdkVersion() {
            Integer sdkVersion = null;

            try {
                Class<?> buildClass = Class
                        .forName("android.os.Build$VERSION");

                Field field = buildClass.getField("SDK_INT");
                Object fieldValue = field.get(null);

                if (fieldValue instanceof Integer) {
                    sdkVersion = (Integer) fieldValue;
                }
            } catch (Throwable e) {
                // Do nothing
            }

            // A zero or negative level, a non-Integer value or any error gives null.
            return sdkVersion != null && sdkVersion > 0 ? sdkVersion : null;
        }
    }
}
