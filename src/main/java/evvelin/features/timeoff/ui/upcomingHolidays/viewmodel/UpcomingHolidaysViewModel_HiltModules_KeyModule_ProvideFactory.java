/*
 * Provides the view model's string key by delegating to KeyModule.provide(). A null result is
 * rejected with a NullPointerException instead of being passed on.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class UpcomingHolidaysViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    /**
     * Creation of the single shared factory is deferred until create() is first called, and class
     * initialization makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        private static final UpcomingHolidaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpcomingHolidaysViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static UpcomingHolidaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Objects.requireNonNull(UpcomingHolidaysViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provide();
    }
}
