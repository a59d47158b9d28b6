// Stand-in for androidx.hilt:hilt-work's @HiltWorker (not served by Maven Central here): marks a
// worker whose factory the Hilt component provides.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
