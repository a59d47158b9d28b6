/*
 * Handles a click on a SpinnerDatePickerDialog button, choosing the action by the mode fixed at
 * construction. Confirm and clear both read the dialog's dateSetListener, report a date to it and
 * then dismiss the dialog. If no listener is set, those clicks do nothing and the dialog stays
 * open.
 */
package employee.filter;

import android.app.DatePickerDialog;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

// Mode 0 confirms the picked date, mode 1 cancels the dialog, any other mode clears the date.
public final class DatePickerButtonListener implements View.OnClickListener {
    public final SpinnerDatePickerDialog picker;
    public final int clickMode;

    public DatePickerButtonListener(SpinnerDatePickerDialog picker, int clickMode) {
        this.clickMode = clickMode;
        this.picker = picker;
    }

    @Override
    public void onClick(final View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        switch(clickMode) {
            case 0:
                final DatePickerDialog.OnDateSetListener dateSetListener = this.picker.dateSetListener;
                if (dateSetListener != null) {
                    // Clearing focus first lets a spinner field that is still being edited commit
                    // its value, so the getters below read the date that is shown.
                    this.picker.datePicker.clearFocus();
                    dateSetListener.onDateSet(this.picker.datePicker, this.picker.datePicker.getYear(), this.picker.datePicker.getMonth(), this.picker.datePicker.getDayOfMonth());
                    this.picker.dismiss();
                    return;
                }
                return;
            case 1:
                // cancel() rather than dismiss(), so any cancel listener on the dialog runs; no
                // date is reported.
                picker.cancel();
                return;
            default:
                final DatePickerDialog.OnDateSetListener dateSetListener2 = this.picker.dateSetListener;
                if (dateSetListener2 != null) {
                    this.picker.datePicker.clearFocus();
                    // Year, month and day of -1 tell the listener the date was cleared; the
                    // picker's values are not read on this path.
                    dateSetListener2.onDateSet(this.picker.datePicker, -1, -1, -1);
                    this.picker.dismiss();
                    return;
                }
                return;
        }
    }
}
