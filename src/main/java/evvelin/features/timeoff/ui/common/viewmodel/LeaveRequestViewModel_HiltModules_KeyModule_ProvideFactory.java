/*
 * Wraps LeaveRequestViewModel's key in a javax.inject Provider<String>. create() always returns
 * the single instance held in InstanceHolder, and both get() and the static provide() read the key
 * from KeyModule.
 */
package evvelin.features.timeoff.ui.common.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class LeaveRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    public static final class InstanceHolder {
        private static final LeaveRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaveRequestViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static LeaveRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = LeaveRequestViewModel_HiltModules.KeyModule.provide();
        // Checks the non-null contract. The source is a string literal, so in practice the key is
        // passed through unchanged.
        Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
        return key;
    }
}
