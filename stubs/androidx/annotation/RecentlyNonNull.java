// Stand-in for androidx.annotation.RecentlyNonNull, the annotation that Google Play services libraries
// carry and the served androidx.annotation jar lacks; it only marks an API.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
