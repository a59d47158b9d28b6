/*
 * Binds the period field item, a ConstraintLayout root holding a text input layout, its edit text
 * and an extra info line. bind searches for three ids in a fixed order from the root and builds
 * the holder only when all three are found. The inflate methods produce the layout and end in
 * bind, so a view from either path passes the same checks.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ItemTimeOffApplyPeriodBinding implements ViewBinding {
    /**
     * Set by casting the view given to bind, so any other root class makes bind throw
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextInputEditText tietPeriod;
    public final TextInputLayout tilPeriod;
    public final TextView tvAdditionalInfo;

    private ItemTimeOffApplyPeriodBinding(ConstraintLayout rootView, TextInputEditText tietPeriod, TextInputLayout tilPeriod, TextView tvAdditionalInfo) {
        this.rootView = rootView;
        this.tietPeriod = tietPeriod;
        this.tilPeriod = tilPeriod;
        this.tvAdditionalInfo = tvAdditionalInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTimeOffApplyPeriodBinding bind(View view) {
        // Each lookup starts from the root, so bind checks only that the edit text exists
        // somewhere under it. It does not check that the edit text sits inside til_period.
        int i = R.id.tiet_period;
        TextInputEditText tietPeriod = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (tietPeriod != null) {
            // Unlike the note and type items, the text input layout here is a child found by id
            // rather than the root.
            i = R.id.til_period;
            TextInputLayout tilPeriod = (TextInputLayout) ViewBindings.findChildViewById(view, i);
            if (tilPeriod != null) {
                i = R.id.tv_additionalInfo;
                TextView tvAdditionalInfo = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvAdditionalInfo != null) {
                    // Reached only when all three views were found.
                    return new ItemTimeOffApplyPeriodBinding((ConstraintLayout) view, tietPeriod, tilPeriod, tvAdditionalInfo);
                }
            }
        }
        // i names the first id that was not found. For example, with tiet_period and til_period
        // present but tv_additionalInfo absent, the message names tv_additionalInfo.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemTimeOffApplyPeriodBinding inflate(LayoutInflater layoutInflater) {
        // A null parent leaves the root detached and without parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    public static ItemTimeOffApplyPeriodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated unattached. It is added to the parent only when attachToParent is true,
        // which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_time_off_apply_period, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
