/*
 * Supplies the MultiUserSelectViewModel key string through javax.inject.Provider. create returns
 * one shared instance from InstanceHolder. Both get and the static provide read KeyModule.provide
 * and reject a null result with a NullPointerException carrying the message shown, so callers
 * never receive null.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class MultiUserSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        private static final MultiUserSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiUserSelectViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static MultiUserSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String strProvide = MultiUserSelectViewModel_HiltModules.KeyModule.provide();
        Objects.requireNonNull(strProvide, "Cannot return null from a non-@Nullable @Provides method");
        return strProvide;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }
}
