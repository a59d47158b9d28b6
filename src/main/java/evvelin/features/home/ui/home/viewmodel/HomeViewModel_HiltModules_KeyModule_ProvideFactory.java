/*
 * Serves the HomeViewModel key string as a Provider. get and the static provide both delegate to
 * KeyModule.provide, and create hands out one shared instance.
 */
package evvelin.features.home.ui.home.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = HomeViewModel_HiltModules.KeyModule.provide();
        // Fails with this message if the key were null, and the shown constant always passes.
        Objects.requireNonNull(provide, "Cannot return null from a non-@Nullable @Provides method");
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * The JVM builds INSTANCE once, when create first touches this holder class.
     */
    public static final class InstanceHolder {
        private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
