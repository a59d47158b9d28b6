/*
 * Pairs an abstract binding from TimeOffHistoryViewModel to ViewModel with a string key equal to
 * that class's fully qualified name. No instance of the outer or nested classes can be created.
 */
package evvelin.features.timeoff.ui.history.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffHistoryViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TimeOffHistoryViewModel timeOffHistoryViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel";
        }
    }

    private TimeOffHistoryViewModel_HiltModules() {
    }
}
