/*
 * Groups the binding and key holders for LeaveRequestViewModel. None of the three classes can be
 * instantiated, because each constructor is private.
 */
package evvelin.features.timeoff.ui.common.viewmodel;

import androidx.lifecycle.ViewModel;

public final class LeaveRequestViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(LeaveRequestViewModel leaveRequestViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key equals the view model's fully qualified class name and must be updated if the
         * class moves or is renamed.
         */
        public static String provide() {
            return "evvelin.features.timeoff.ui.common.viewmodel.LeaveRequestViewModel";
        }
    }

    private LeaveRequestViewModel_HiltModules() {
    }
}
