/*
 * Radio group listener that, for kind 0, marks an employee edit form as changed whenever the
 * checked option changes.
 */
package evvelin.hris.listeners;

import android.widget.RadioGroup;

import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * Kind 0 expects an EmployeeEditFragment as target, or it throws ClassCastException. Any other
 * kind does nothing.
 */
public final class EditRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public EditRadioCheckedListener(
            Object object,
            int i
    ) {
        super();
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0:
                // The cast happens on each change rather than at construction, so a wrong target
                // only fails once the user picks an option.
                EmployeeEditFragment fragment = (EmployeeEditFragment) this.target;
                HeapInternal.capture_android_widget_RadioGroup_OnCheckedChangeListener_onCheckedChanged(radioGroup, checkedId);
                fragment.onChangesUpdated(true);
                break;
            default:
                break;
        }
    }
}
