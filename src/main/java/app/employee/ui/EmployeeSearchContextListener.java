/*
 * Injects the members of a HiltEmployeeSearchActivity the first time its context becomes
 * available, using the activity's component cast to EmployeeSearchInjector. The activity registers
 * this listener in its own constructor.
 */
package app.employee.ui;

import android.content.Context;

import com.ralrolor.evvelin.hris.activity.EmployeeSearchActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmployeeSearchContextListener implements OnContextAvailableListener {
    public final HiltEmployeeSearchActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltEmployeeSearchActivity hiltEmployeeSearchActivity = this.activity;
        // The flag is stored on the activity and set before inject runs, so repeated context
        // callbacks inject at most once, even if inject throws.
        if (!hiltEmployeeSearchActivity.injected) {
            hiltEmployeeSearchActivity.injected = true;
            EmployeeSearchInjector injector = (EmployeeSearchInjector) hiltEmployeeSearchActivity.generatedComponent();
            EmployeeSearchActivity employeeSearchActivity = (EmployeeSearchActivity) hiltEmployeeSearchActivity;
            injector.inject();
        }
    }

    public EmployeeSearchContextListener(HiltEmployeeSearchActivity hiltEmployeeSearchActivity) {
        this.activity = hiltEmployeeSearchActivity;
    }
}
