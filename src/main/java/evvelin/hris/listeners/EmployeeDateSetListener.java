/*
 * Handles the result of a date picker for one field of an EmployeeEditFragment. A cleared date
 * writes an empty value through the field's tag; a real date is formatted as "MMMM-dd-yyyy" and,
 * for an EditText, either written the same way or, when showConfirm is set, routed through a
 * confirmation dialog whose confirm action is a JoiningDateConfirmAction. A non-EditText field
 * with a real date is left unchanged.
 */
package evvelin.hris.listeners;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment;
import com.ralrolor.evvelin.hris.model.UIFieldInfo;

import app.interview.DateFormatUtils;
import dialogs.ColorType;
import dialogs.DialogFactory;
import kotlin.Unit;

import java.util.Calendar;
import java.util.Date;

public final class EmployeeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EmployeeEditFragment fragment;
    public final View valueField;
    public final boolean showConfirm;
    public final UIFieldInfo uiFieldInfo;

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        EmployeeEditFragment fragment = this.fragment;
        View valueField = this.valueField;
        boolean showConfirm = this.showConfirm;
        UIFieldInfo uiFieldInfo = this.uiFieldInfo;
        // All -1 means the date was cleared.
        if (year == -1 && month == -1 && day == -1) {
            Object tag = valueField.getTag();
            // The clear path accepts any View type, since only its tag is used.
            fragment.updateTaggedFieldValue(tag, "");
        } else {
            // Starts from the current time and replaces only YEAR, MONTH and DAY_OF_MONTH. month is
            // zero-based, as DatePicker gives it, so 0 is January.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, month);
            selectedDate.set(Calendar.DAY_OF_MONTH, day);
            if (valueField instanceof EditText) {
                // For example month 0 and day 5 give the full January month name, then -05-, then
                // the four-digit year.
                String selectedDateString = DateFormatUtils.formatDate(selectedDate.getTime(), "MMMM-dd-yyyy");
                // With showConfirm the formatted string is not written here; any update is left to
                // the dialog's action, which gets the Date, the fragment, the field and its
                // UIFieldInfo.
                if (showConfirm) {
                    String titleMessage = fragment.getString(R.string.date_of_joining_change_dialog_title);
                    String descriptionMessage = fragment.getString(R.string.date_of_joining_change_dialog_description);
                    TextView valueTextView = (TextView) valueField;
                    Date date = selectedDate.getTime();
                    Context context = fragment.requireContext();
                    DialogFactory dialogFactory = new DialogFactory(context);
                    String positiveText = fragment.getString(R.string.txt_continue);
                    String negativeText = fragment.getString(R.string.cancel);

                    dialogFactory.createDialog(
                        titleMessage, descriptionMessage, negativeText, positiveText,
                        dialog -> {
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        },
                        new JoiningDateConfirmAction(date, fragment, valueTextView, uiFieldInfo), ColorType.GRAY, R.dimen.edit_profile_dialog_top_margin
                    );
                } else {
                    // The field's tag, not its text, is passed to updateTaggedFieldValue together
                    // with the formatted string.
                    Object tag = ((EditText) valueField).getTag();
                    fragment.updateTaggedFieldValue(tag, selectedDateString);
                }
            }
        }
    }

    public EmployeeDateSetListener(EmployeeEditFragment fragment, View valueField, boolean showConfirm, UIFieldInfo uiFieldInfo) {
        this.fragment = fragment;
        this.valueField = valueField;
        this.showConfirm = showConfirm;
        this.uiFieldInfo = uiFieldInfo;
    }
}
