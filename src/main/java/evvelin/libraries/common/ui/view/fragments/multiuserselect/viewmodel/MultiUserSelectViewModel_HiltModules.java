/*
 * Groups two nested holders for MultiUserSelectViewModel, neither of which can be instantiated.
 * KeyModule returns the view model's fully qualified class name as a string key. The abstract
 * BindsModule declares binds, which exposes the view model as a ViewModel.
 */
package evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MultiUserSelectViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "evvelin.libraries.common.ui.view.fragments.multiuserselect.viewmodel.MultiUserSelectViewModel";
        }
    }

    private MultiUserSelectViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MultiUserSelectViewModel multiUserSelectViewModel);
    }
}
