/*
 * Injects the members of a HiltEmployeeSectionActivity the first time its context becomes
 * available, using the activity's component cast to EmployeeSectionInjector. The activity
 * registers this listener in its own constructor.
 */
package app.employee.ui;

import android.content.Context;

import com.ralrolor.evvelin.hris.activity.EmployeeSectionActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmployeeSectionContextListener implements OnContextAvailableListener {
    public final HiltEmployeeSectionActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltEmployeeSectionActivity hiltEmployeeSectionActivity = this.activity;
        // The flag is stored on the activity and set before inject runs, so repeated context
        // callbacks inject at most once, even if inject throws.
        if (!hiltEmployeeSectionActivity.injected) {
            hiltEmployeeSectionActivity.injected = true;
            EmployeeSectionInjector injector = (EmployeeSectionInjector) hiltEmployeeSectionActivity.generatedComponent();
            EmployeeSectionActivity employeeSectionActivity = (EmployeeSectionActivity) hiltEmployeeSectionActivity;
            injector.inject();
        }
    }

    public EmployeeSectionContextListener(HiltEmployeeSectionActivity hiltEmployeeSectionActivity) {
        this.activity = hiltEmployeeSectionActivity;
    }
}
