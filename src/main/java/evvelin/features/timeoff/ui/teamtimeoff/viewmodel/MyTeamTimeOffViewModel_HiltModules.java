/*
 * Groups two nested holders for MyTeamTimeOffViewModel. BindsModule's abstract binds method takes
 * the view model and returns it as a ViewModel, and KeyModule.provide returns the view model's
 * fully qualified class name as a string.
 */
package evvelin.features.timeoff.ui.teamtimeoff.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MyTeamTimeOffViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(MyTeamTimeOffViewModel myTeamTimeOffViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel";
        }
    }

    private MyTeamTimeOffViewModel_HiltModules() {
    }
}
