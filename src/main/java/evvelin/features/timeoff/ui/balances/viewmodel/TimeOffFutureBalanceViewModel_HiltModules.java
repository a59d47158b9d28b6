/*
 * Groups two nested holders for the view model's wiring: BindsModule declares an abstract binding
 * from TimeOffFutureBalanceViewModel to ViewModel, and KeyModule supplies a string key. All three
 * classes have private constructors.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffFutureBalanceViewModel_HiltModules {

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(TimeOffFutureBalanceViewModel timeOffFutureBalanceViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key is the view model's fully qualified class name, so moving or renaming the class
         * means changing this literal.
         */
        public static String provide() {
            return "evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceViewModel";
        }
    }

    private TimeOffFutureBalanceViewModel_HiltModules() {
    }
}
