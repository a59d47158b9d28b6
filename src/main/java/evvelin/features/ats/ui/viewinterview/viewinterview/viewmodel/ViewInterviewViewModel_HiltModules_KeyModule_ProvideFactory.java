/*
 * Exposes the String key from ViewInterviewViewModel_HiltModules.KeyModule as a Provider; get()
 * and the static provide() both call the module method, and create() hands back one shared factory
 * instance.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class ViewInterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static ViewInterviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String value = ViewInterviewViewModel_HiltModules.KeyModule.provide();
        // A null key throws NullPointerException here instead of reaching the caller.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static final class InstanceHolder {
        private static final ViewInterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
                new ViewInterviewViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }
}
