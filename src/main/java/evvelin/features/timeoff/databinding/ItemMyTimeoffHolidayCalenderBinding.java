/*
 * Binds the holiday calendar item layout to typed fields for two ImageViews and two
 * MaterialTextViews. inflate builds the tree from item_my_timeoff_holiday_calender and passes its
 * root to bind. bind resolves all four children by resource id in a fixed order and returns them
 * in one instance, or throws naming the first one it could not find.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class ItemMyTimeoffHolidayCalenderBinding implements ViewBinding {
    public final ImageView MyTimeOffUpcomingArrow;
    public final ImageView MyTimeOffUpcomingIcon;
    public final MaterialTextView MyTimeOffUpcomingText;
    public final MaterialTextView MyTimeOffUpcomingTitle;
    /**
     * Holds the view given to bind after its cast to ConstraintLayout; a root of another type
     * makes bind throw ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so every instance comes from bind with all four children already checked non-null.
     */
    private ItemMyTimeoffHolidayCalenderBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootView = constraintLayout;
        this.MyTimeOffUpcomingArrow = imageView;
        this.MyTimeOffUpcomingIcon = imageView2;
        this.MyTimeOffUpcomingText = materialTextView;
        this.MyTimeOffUpcomingTitle = materialTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyTimeoffHolidayCalenderBinding bind(View view) {
        // Lookup order is Arrow, Icon, Text, Title, and id is updated before each step. If the
        // first three succeed and MyTimeOffUpcomingTitle is missing, id becomes id4 and the
        // exception names that view.
        int id = R.id.MyTimeOffUpcomingArrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int id2 = R.id.MyTimeOffUpcomingIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id2);
            if (imageView2 != null) {
                int id3 = R.id.MyTimeOffUpcomingText;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id3);
                if (materialTextView != null) {
                    int id4 = R.id.MyTimeOffUpcomingTitle;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id4);
                    if (materialTextView2 != null) {
                        return new ItemMyTimeoffHolidayCalenderBinding((ConstraintLayout) view, imageView, imageView2, materialTextView, materialTextView2);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Thrown as NullPointerException with the full resource name, so a mismatch between the
        // layout and the expected ids shows up at bind time rather than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemMyTimeoffHolidayCalenderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMyTimeoffHolidayCalenderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_my_timeoff_holiday_calender, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
