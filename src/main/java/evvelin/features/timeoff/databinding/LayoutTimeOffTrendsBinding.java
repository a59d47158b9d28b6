/*
 * Gives typed access to the views of the time-off trends layout: a title, a view-all label, an
 * empty-list message and the trends RecyclerView. Both inflate overloads end in bind, which finds
 * the four children by ID in a fixed order and passes them to the private constructor, with the
 * root cast to ConstraintLayout. A failed lookup makes bind throw a NullPointerException naming
 * the first missing ID, so an instance exists only when every field is set.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTimeOffTrendsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView emptyList;
    public final RecyclerView timeOffTrendsList;
    public final MaterialTextView timeOffTrendsTitle;
    public final MaterialTextView viewAll;

    private LayoutTimeOffTrendsBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, RecyclerView recyclerView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.rootView = constraintLayout;
        this.emptyList = materialTextView;
        this.timeOffTrendsList = recyclerView;
        this.timeOffTrendsTitle = materialTextView2;
        this.viewAll = materialTextView3;
    }

    public static LayoutTimeOffTrendsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static LayoutTimeOffTrendsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false, so the parent only supplies layout params; attaching is
        // done by the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.layout_time_off_trends, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutTimeOffTrendsBinding bind(View view) {
        // i is set to each ID just before its lookup, so when a lookup returns null the throw
        // below names that ID; for example, if time_off_trends_title is absent, i holds
        // R.id.time_off_trends_title.
        int i = R.id.empty_list;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.empty_list);
        if (materialTextView != null) {
            i = R.id.time_off_trends_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.time_off_trends_list);
            if (recyclerView != null) {
                i = R.id.time_off_trends_title;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.time_off_trends_title);
                if (materialTextView2 != null) {
                    i = R.id.view_all;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.view_all);
                    if (materialTextView3 != null) {
                        // The root is cast rather than looked up, so the layout's top element must
                        // be a ConstraintLayout or this line throws ClassCastException.
                        return new LayoutTimeOffTrendsBinding((ConstraintLayout) view, materialTextView, recyclerView, materialTextView2, materialTextView3);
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
