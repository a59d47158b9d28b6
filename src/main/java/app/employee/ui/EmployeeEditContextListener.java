/*
 * Injects the members of a HiltEmployeeEditActivity the first time its context becomes available,
 * using the activity's component cast to EmployeeEditInjector. The activity registers this
 * listener in its own constructor.
 */
package app.employee.ui;

import android.content.Context;

import com.ralrolor.evvelin.hris.activity.EmployeeEditActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmployeeEditContextListener implements OnContextAvailableListener {
    public final HiltEmployeeEditActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltEmployeeEditActivity hiltEmployeeEditActivity = this.activity;
        // The flag is stored on the activity and set before inject runs, so repeated context
        // callbacks inject at most once.
        if (!hiltEmployeeEditActivity.injected) {
            hiltEmployeeEditActivity.injected = true;
            EmployeeEditInjector injector = (EmployeeEditInjector) hiltEmployeeEditActivity.generatedComponent();
            EmployeeEditActivity employeeEditActivity = (EmployeeEditActivity) hiltEmployeeEditActivity;
            injector.inject();
        }
    }

    public EmployeeEditContextListener(HiltEmployeeEditActivity hiltEmployeeEditActivity) {
        this.activity = hiltEmployeeEditActivity;
    }
}
