/*
 * Holds two nested holders for HomeViewModel. BindsModule exposes it as a ViewModel through an
 * abstract method, and KeyModule returns a string key.
 */
package evvelin.features.home.ui.home.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(HomeViewModel homeViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key is HomeViewModel's fully qualified class name.
         */
        public static String provide() {
            return "evvelin.features.home.ui.home.viewmodel.HomeViewModel";
        }
    }

    private HomeViewModel_HiltModules() {
    }
}
