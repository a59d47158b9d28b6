/*
 * Applies a date picked in a dialog to an edit form. It marks the form as changed, then writes the
 * date as text into the target view or clears it. Finally it hides any validation error shown in
 * the field's own layout. A year, month and day that are all -1 mean the field should be cleared
 * rather than set to a date.
 */
package evvelin.hris.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.interview.DateFormatUtils;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.Calendar;

public final class BaseEditDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BaseEditFragment fragment;

    public final TextView dateView;

    public final View dateLayout;

    public BaseEditDateSetListener(
            BaseEditFragment baseEditFragment,
            TextView textView,
            View view
    ) {
        super();
        this.fragment = baseEditFragment;
        this.dateView = textView;
        this.dateLayout = view;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        this.fragment.onChangesUpdated(true);
        // Only the case where all three are -1 clears the text; any other combination, even with
        // one -1, is treated as a date.
        if (year == -1 && month == -1 && day == -1) {
            HeapInternal.suppress_android_widget_TextView_setText(this.dateView, "");
        } else {
            final Calendar instance = Calendar.getInstance();
            // The month is zero-based as DatePicker gives it, and the time of day stays at now.
            instance.set(Calendar.YEAR, year);
            instance.set(Calendar.MONTH, month);
            instance.set(Calendar.DAY_OF_MONTH, day);
            // The pattern puts the month name first, then a two-digit day, then a four-digit year,
            // joined by hyphens.
            HeapInternal.suppress_android_widget_TextView_setText(this.dateView,
                    DateFormatUtils.format(instance.getTime(), "MMMM-dd-yyyy"));
        }
        // Each error view is looked up only inside this field's layout, so other fields keep their
        // errors. Any of the three may be absent, which is why each one is checked before use.
        final View errorLayout = this.dateLayout.findViewById(R.id.error_layout);
        final View errorText = this.dateLayout.findViewById(R.id.error_text);
        final View empKeyView = this.dateLayout.findViewById(R.id.emp_key);
        // The instanceof test already rules out null, so a missing or differently typed view is
        // skipped.
        if (empKeyView != null && empKeyView instanceof TextInputLayout) {
            TextInputLayout empKey = (TextInputLayout) empKeyView;
            empKey.setErrorEnabled(false);
            empKey.setError(null);
        }
        // The error layout is hidden only when an error TextView also exists. The error text
        // itself is left as it was.
        if (errorText instanceof TextView && errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }
}
