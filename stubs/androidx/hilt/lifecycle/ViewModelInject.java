// Stand-in for androidx.hilt.lifecycle's @ViewModelInject (hilt-lifecycle-viewmodel, not served by
// Maven Central here): marks the injected constructor of a ViewModel.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
