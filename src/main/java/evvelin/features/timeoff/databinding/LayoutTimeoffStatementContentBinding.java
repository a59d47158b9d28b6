/*
 * Binds the statement content layout: two header TextViews and the RecyclerView
 * rvTimeOffStatement. bind looks up the three children in order and returns a binding rooted at
 * the ConstraintLayout it was given, or throws a NullPointerException naming the first missing ID.
 * LayoutTimeoffHistoryStatementBinding calls bind on the root of its included
 * timeoff_statement_content view, so these IDs must stay present in that include.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTimeoffStatementContentBinding implements ViewBinding {
    public final TextView balancesHead;
    public final RecyclerView rvTimeOffStatement;
    private final ConstraintLayout rootView;
    public final TextView typeHead;

    private LayoutTimeoffStatementContentBinding(ConstraintLayout constraintLayout, TextView textView, RecyclerView recyclerView, TextView textView2) {
        this.rootView = constraintLayout;
        this.balancesHead = textView;
        this.rvTimeOffStatement = recyclerView;
        this.typeHead = textView2;
    }

    public static LayoutTimeoffStatementContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed only for layout params; when attachToParent is true it must be
     * non-null, because addView is called on it.
     */
    public static LayoutTimeoffStatementContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_timeoff_statement_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutTimeoffStatementContentBinding bind(View view) {
        // Each i assignment comes before its lookup, so a missing rv_timeOff_statement yields a
        // message naming that ID even though balances_head was found.
        int i = R.id.balances_head;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.balances_head);
        if (textView != null) {
            i = R.id.rv_timeOff_statement;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_timeOff_statement);
            if (recyclerView != null) {
                i = R.id.type_head;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.type_head);
                if (textView2 != null) {
                    return new LayoutTimeoffStatementContentBinding((ConstraintLayout) view, textView, recyclerView, textView2);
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
