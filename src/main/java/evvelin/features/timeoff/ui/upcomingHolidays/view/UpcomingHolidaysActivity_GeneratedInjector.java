/*
 * Injection contract that fills an UpcomingHolidaysActivity instance's dependencies.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.view;

public interface UpcomingHolidaysActivity_GeneratedInjector {
    void injectUpcomingHolidaysActivity(UpcomingHolidaysActivity upcomingHolidaysActivity);
}
