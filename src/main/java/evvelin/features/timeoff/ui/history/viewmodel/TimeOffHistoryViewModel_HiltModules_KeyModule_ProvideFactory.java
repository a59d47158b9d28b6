/*
 * Supplies the TimeOffHistoryViewModel key string through one shared Provider. InstanceHolder
 * creates that instance lazily, the first time create() touches the holder class, and get() simply
 * delegates to the static provide().
 */
package evvelin.features.timeoff.ui.history.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        private static final TimeOffHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public String get() {
        return provide();
    }

    public static TimeOffHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // requireNonNull enforces the non-null contract on the key, and it cannot fail here
        // because KeyModule.provide() returns a string literal.
        return Objects.requireNonNull(TimeOffHistoryViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
