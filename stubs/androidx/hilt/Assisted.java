// Stand-in for androidx.hilt's @Assisted (hilt-lifecycle-viewmodel, not served by Maven Central here):
// marks a constructor parameter given at creation rather than injected.
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
