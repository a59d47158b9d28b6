/*
 * Switch listener for an employee edit form that marks the form as changed on every toggle. Kind 0
 * first passes the new checked state to resetField for the reporting_to_id and user_l2_managers
 * keys. Any other kind only marks the change.
 */
package evvelin.hris.listeners;

import android.widget.CompoundButton;

import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

public final class EmployeeEditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EmployeeEditFragment fragment;

    public EmployeeEditCheckedListener(
            EmployeeEditFragment employeeEditFragment,
            int i
    ) {
        super();
        this.kind = i;
        this.fragment = employeeEditFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
                // Both keys are reset before the change flag is set, so the flag is raised after
                // the dependent fields have been updated.
                this.fragment.resetField("reporting_to_id", isChecked);
                this.fragment.resetField("user_l2_managers", isChecked);
                this.fragment.onChangesUpdated(true);
                break;
            default:
                HeapInternal.capture_android_widget_CompoundButton_OnCheckedChangeListener_onCheckedChanged(compoundButton, isChecked);
                this.fragment.onChangesUpdated(true);
                break;
        }
    }
}
