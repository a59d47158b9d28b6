/*
 * Routes a click on a SpinnerTimePickerDialog button by its mode. Mode 0 hands off to the dialog's
 * static done handler, mode 1 cancels the dialog, and any other mode clears the time.
 */
package employee.filter;

import android.app.TimePickerDialog;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class TimePickerButtonListener implements View.OnClickListener {
    public final SpinnerTimePickerDialog dialog;
    public final int mode;

    public TimePickerButtonListener(SpinnerTimePickerDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                // No click capture is made here before delegating, unlike the other two modes.
                SpinnerTimePickerDialog.onDoneClicked(dialog, view);
                break;
            case 1:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                dialog.cancel();
                break;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                final TimePickerDialog.OnTimeSetListener timeSetListener = dialog.timeSetListener;
                if (timeSetListener != null) {
                    dialog.timePicker.clearFocus();
                    // Hours and minutes of -1 report a cleared time; without a listener, the
                    // dialog is left open.
                    timeSetListener.onTimeSet(dialog.timePicker, -1, -1);
                    dialog.dismiss();
                    return;
                }
                break;
        }
    }
}
