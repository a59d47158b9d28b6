/*
 * Injects the members of a HiltEmployeeDetailActivity the first time its context becomes
 * available, using the activity's component cast to EmployeeDetailInjector. The activity registers
 * this listener in its constructor, so each activity instance has exactly one.
 */
package app.employee.ui;

import android.content.Context;

import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmployeeDetailContextListener implements OnContextAvailableListener {
    public final HiltEmployeeDetailActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltEmployeeDetailActivity hiltEmployeeDetailActivity = this.activity;
        // The flag lives on the activity and is set before inject runs, so later context callbacks
        // skip injection even if this one throws.
        if (!hiltEmployeeDetailActivity.injected) {
            hiltEmployeeDetailActivity.injected = true;
            EmployeeDetailInjector injector = (EmployeeDetailInjector) hiltEmployeeDetailActivity.generatedComponent();
            EmployeeDetailActivity employeeDetailActivity = (EmployeeDetailActivity) hiltEmployeeDetailActivity;
            injector.inject();
        }
    }

    public EmployeeDetailContextListener(HiltEmployeeDetailActivity hiltEmployeeDetailActivity) {
        this.activity = hiltEmployeeDetailActivity;
    }
}
