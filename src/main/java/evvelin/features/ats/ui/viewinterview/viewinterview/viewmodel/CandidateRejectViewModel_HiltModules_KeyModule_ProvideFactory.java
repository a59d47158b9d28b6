/*
 * Exposes the CandidateRejectViewModel key string as a Provider through one lazily built shared
 * instance. Both get and the static provide read KeyModule.provide.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class CandidateRejectViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        private static final CandidateRejectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CandidateRejectViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static CandidateRejectViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = CandidateRejectViewModel_HiltModules.KeyModule.provide();
        // If KeyModule.provide yields null, this throws NullPointerException with the given
        // message instead of passing null on to the caller.
        Objects.requireNonNull(provide, "Cannot return null from a non-@Nullable @Provides method");
        return provide;
    }
}
