/*
 * Exposes the ViewInterviewActionViewModel key string as a Provider through one lazily built
 * shared instance. Both get and the static provide read KeyModule.provide.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class ViewInterviewActionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        private static final ViewInterviewActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewInterviewActionViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static ViewInterviewActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = ViewInterviewActionViewModel_HiltModules.KeyModule.provide();
        // If KeyModule.provide yields null, this throws NullPointerException with the given
        // message rather than passing null to the caller.
        Objects.requireNonNull(provide, "Cannot return null from a non-@Nullable @Provides method");
        return provide;
    }
}
