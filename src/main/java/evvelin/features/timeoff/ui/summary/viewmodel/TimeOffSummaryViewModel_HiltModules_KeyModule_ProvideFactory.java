/*
 * Exposes the TimeOffSummaryViewModel key string through the Provider interface. create returns
 * one shared factory instance, while the static provide reads KeyModule directly without needing
 * any instance.
 */
package evvelin.features.timeoff.ui.summary.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        /**
         * The holder class is initialized only on first access through create, so INSTANCE is
         * built lazily and only once, under the JVM's class-initialization locking.
         */
        private static final TimeOffSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffSummaryViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static String provide() {
        String provide = TimeOffSummaryViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException with this message if KeyModule returns null; with the
        // constant string it returns now, the check always passes.
        Objects.requireNonNull(provide, "Cannot return null from a non-@Nullable @Provides method");
        return provide;
    }

    public static TimeOffSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String get() {
        return provide();
    }
}
