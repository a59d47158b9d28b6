/*
 * Holds two nested Hilt modules for UpcomingHolidaysViewModel. BindsModule maps the view model to
 * the ViewModel type, and KeyModule supplies its fully qualified class name as a string key.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UpcomingHolidaysViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(UpcomingHolidaysViewModel upcomingHolidaysViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            return "evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel";
        }

        private KeyModule() {
        }
    }

    private UpcomingHolidaysViewModel_HiltModules() {
    }
}
