/*
 * Validates one text row of a complex field when its edit text loses focus, and clears the row's
 * error when it gains focus. On blur it reads the text length, using 0 when the text is null.
 * Non-empty input goes to the fragment's validateLength with the row and its TextInputLayout.
 * Empty input on a mandatory row gets the mandatory error, and empty input on an optional row is
 * left alone.
 */
package evvelin.hris.listeners;

import android.view.View;

import databinding.LayoutComplexFieldEdittextBinding;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment;
import com.ralrolor.evvelin.hris.viewModel.ChildRow;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChildRowFocusListener implements View.OnFocusChangeListener {
    public final LayoutComplexFieldEdittextBinding binding;
    public final ChildRow childRow;
    public final BaseEditFragment fragment;

    public ChildRowFocusListener(LayoutComplexFieldEdittextBinding shimmerPlaceholderBinding, ChildRow childRow, BaseEditFragment baseEditFragment) {
        this.binding = shimmerPlaceholderBinding;
        this.childRow = childRow;
        this.fragment = baseEditFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LayoutComplexFieldEdittextBinding rowBinding = this.binding;
        ChildRow row = this.childRow;
        BaseEditFragment baseEditFragment = this.fragment;
        int length = 0;
        // Gaining focus wipes any error left from an earlier blur, so the user edits without the
        // message showing.
        if (z) {
            ((TextInputLayout) rowBinding.empLayout).setErrorEnabled(false);
            ((TextInputLayout) rowBinding.empLayout).setError(null);
        } else {
            CharSequence text = ((TextInputEditText) rowBinding.empValue).getText();
            if (text != null) {
                length = text.length();
            }
            // For example, a mandatory row holding 3 characters goes to validateLength with length
            // 3, while the same row holding 0 characters shows cf_error_mandatory instead.
            if (row.getMandatory()) {
                if (length > 0) {
                    TextInputLayout empLayout = (TextInputLayout) rowBinding.empLayout;
                    baseEditFragment.validateLength(row, empLayout, length);
                } else {
                    ((TextInputLayout) rowBinding.empLayout).setErrorEnabled(true);
                    ((TextInputLayout) rowBinding.empLayout).setError(baseEditFragment.getString(R.string.cf_error_mandatory));
                }
            } else if (length > 0) {
                TextInputLayout empLayout = (TextInputLayout) rowBinding.empLayout;
                baseEditFragment.validateLength(row, empLayout, length);
            }
        }
    }
}
