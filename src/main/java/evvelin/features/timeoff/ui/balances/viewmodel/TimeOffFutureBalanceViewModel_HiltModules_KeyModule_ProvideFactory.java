/*
 * Exposes the key from KeyModule.provide as a javax.inject Provider<String>. One shared instance
 * lives in InstanceHolder and is created when that holder class is first loaded, which happens
 * through create(). get() and the static provide() return the same key.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffFutureBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    public static final class InstanceHolder {
        /**
         * Holder-class initialisation makes the instance lazy and thread-safe without explicit
         * locking.
         */
        private static final TimeOffFutureBalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffFutureBalanceViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static TimeOffFutureBalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = TimeOffFutureBalanceViewModel_HiltModules.KeyModule.provide();
        // Enforces the non-null contract. KeyModule.provide returns a string literal, so this
        // check cannot fire as the code stands.
        Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
        return key;
    }
}
