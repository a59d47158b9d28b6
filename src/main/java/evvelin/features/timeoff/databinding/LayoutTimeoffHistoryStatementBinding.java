/*
 * Binds the time-off history statement layout, which nests three included layouts alongside a
 * FrameLayout and a text input field. bind finds each child by ID in order; for each included
 * layout it finds the include's root view and passes it to that layout's own binding class, so the
 * nested bindings are built before this one and are exposed as fields. Any lookup that returns
 * null ends in a NullPointerException naming the missing ID, and the root is the ConstraintLayout
 * passed in.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

import androidx.viewbinding.ViewBinding;

public final class LayoutTimeoffHistoryStatementBinding implements ViewBinding {
    public final LayoutCommonErrorBinding noStatementLayout;
    public final FrameLayout statementConstraint;
    private final ConstraintLayout rootView;
    public final TextInputLayout tileaveType;
    public final TextInputEditText tiletType;
    public final TimeoffBalanceShimmerLayoutBinding timeoffHistoryStatementShimmer;
    public final LayoutTimeoffStatementContentBinding timeoffStatementContent;

    private LayoutTimeoffHistoryStatementBinding(ConstraintLayout constraintLayout, LayoutCommonErrorBinding layoutCommonErrorBinding, FrameLayout frameLayout, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TimeoffBalanceShimmerLayoutBinding timeoffBalanceShimmerLayoutBinding, LayoutTimeoffStatementContentBinding layoutTimeoffStatementContentBinding) {
        this.rootView = constraintLayout;
        this.noStatementLayout = layoutCommonErrorBinding;
        this.statementConstraint = frameLayout;
        this.tileaveType = textInputLayout;
        this.tiletType = textInputEditText;
        this.timeoffHistoryStatementShimmer = timeoffBalanceShimmerLayoutBinding;
        this.timeoffStatementContent = layoutTimeoffStatementContentBinding;
    }

    public static LayoutTimeoffHistoryStatementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutTimeoffHistoryStatementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_timeoff_history_statement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutTimeoffHistoryStatementBinding bind(View view) {
        // Declared before the checks because it is assigned inside the combined condition further
        // down, which needs the variable already in scope.
        View findChildViewById;
        int i = R.id.noStatementLayout;
        View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.noStatementLayout);
        if (findChildViewById3 != null) {
            // The nested binding is created as soon as its root is found, before the remaining
            // lookups; if a later ID is missing, this object is dropped and the throw names the
            // later ID.
            LayoutCommonErrorBinding bind = LayoutCommonErrorBinding.bind(findChildViewById3);
            i = R.id.statement_constraint;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.statement_constraint);
            if (frameLayout != null) {
                i = R.id.tileave_type;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tileave_type);
                if (textInputLayout != null) {
                    i = R.id.tilet_type;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.tilet_type);
                    // Two checks share one condition: the edit text must be non-null, and only
                    // then is i moved to the shimmer ID and that view looked up; if the edit text
                    // is null, the short-circuit leaves i at R.id.tilet_type, so the message names
                    // the right view.
                    if (textInputEditText != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.timeoff_history_statement_shimmer))) != null) {
                        TimeoffBalanceShimmerLayoutBinding bind2 = TimeoffBalanceShimmerLayoutBinding.bind(findChildViewById);
                        i = R.id.timeoff_statement_content;
                        View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.timeoff_statement_content);
                        if (findChildViewById4 != null) {
                            // The statement-content binding is built inline as a constructor
                            // argument, after its root view was confirmed non-null.
                            return new LayoutTimeoffHistoryStatementBinding((ConstraintLayout) view, bind, frameLayout, textInputLayout, textInputEditText, bind2, LayoutTimeoffStatementContentBinding.bind(findChildViewById4));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
