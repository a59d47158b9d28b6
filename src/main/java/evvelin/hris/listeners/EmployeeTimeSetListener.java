/*
 * Writes a time chosen in a time picker into a TextView of an EmployeeEditFragment, formatted as
 * "h:mm a" or emptied when cleared, with the text set through the HeapInternal wrapper.
 */
package evvelin.hris.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;
import com.heapanalytics.android.internal.HeapInternal;

import app.utils.ViewBindings;

import java.util.Calendar;
import java.util.Date;

public final class EmployeeTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EmployeeEditFragment fragment;
    public final TextView valueView;

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        EmployeeEditFragment fragment = this.fragment;
        TextView valueField = this.valueView;
        // Changes are flagged before the value is checked, so clearing the time also counts as a
        // change.
        fragment.onChangesUpdated(true);
        String timeLocal;
        // Both -1 means the time was cleared.
        if (hourOfDay == -1 && minute == -1) {
            // The empty string replaces any shown time; the fragment is given no value here, only
            // the change flag above.
            HeapInternal.suppress_android_widget_TextView_setText(valueField, "");
        } else {
            Calendar instance = Calendar.getInstance();
            // The date part comes from now and is dropped by "h:mm a", so 14 and 5 show as
            // 2:05 PM.
            instance.set(Calendar.HOUR_OF_DAY, hourOfDay);
            instance.set(Calendar.MINUTE, minute);
            Date time = instance.getTime();
            timeLocal = ViewBindings.formatDate(time, "h:mm a");
            HeapInternal.suppress_android_widget_TextView_setText(valueField, timeLocal);
        }
    }

    public EmployeeTimeSetListener(EmployeeEditFragment fragment, TextView valueView) {
        this.fragment = fragment;
        this.valueView = valueView;
    }
}
