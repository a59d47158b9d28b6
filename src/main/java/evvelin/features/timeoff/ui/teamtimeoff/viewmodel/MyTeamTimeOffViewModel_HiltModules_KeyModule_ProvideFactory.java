/*
 * Exposes the MyTeamTimeOffViewModel key string through the Provider interface. get and the static
 * provide both return KeyModule's value, and create hands out one shared instance held in
 * InstanceHolder.
 */
package evvelin.features.timeoff.ui.teamtimeoff.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class MyTeamTimeOffViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        /**
         * Built the first time create touches InstanceHolder and never again, because the JVM
         * initializes a class only once.
         */
        private static final MyTeamTimeOffViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTeamTimeOffViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static String provide() {
        String provide = MyTeamTimeOffViewModel_HiltModules.KeyModule.provide();
        // Fails with NullPointerException and this message if KeyModule yields null; the constant
        // string it returns now always passes.
        Objects.requireNonNull(provide, "Cannot return null from a non-@Nullable @Provides method");
        return provide;
    }

    public static MyTeamTimeOffViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String get() {
        return provide();
    }
}
