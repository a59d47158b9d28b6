/*
 * Wraps the inflated day-picker dialog layout and keeps direct references to its five child views.
 * Both inflate overloads build the view tree and hand its root to bind, which resolves every child
 * before building the object, so a returned binding never has a null field.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewDayDialogBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns the same view that was passed to
     * bind.
     */
    private final ConstraintLayout rootView;
    public final View dividerView;
    public final TextView textDaySelectDate;
    public final TextView textDayToday;
    public final TextView textDayTomorrow;
    public final View topView;

    private LayoutInterviewDayDialogBinding(ConstraintLayout constraintLayout, View view, TextView textView, TextView textView2, TextView textView3, View view2) {
        this.rootView = constraintLayout;
        this.dividerView = view;
        this.textDaySelectDate = textView;
        this.textDayToday = textView2;
        this.textDayTomorrow = textView3;
        this.topView = view2;
    }

    /**
     * Children are looked up in a fixed order, and viewId is reassigned before each lookup. When
     * one is missing, viewId still holds its id, so the exception names the first absent view. For
     * example, a layout lacking text_day_today reports that id even though divider_view and
     * text_day_select_date were found. The root is cast to ConstraintLayout, so a root of another
     * type throws ClassCastException.
     */
    public static LayoutInterviewDayDialogBinding bind(View view) {
        int viewId = R.id.divider_view;
        View findChildViewById = ViewBindings.findChildViewById(view, viewId);
        if (findChildViewById != null) {
            viewId = R.id.text_day_select_date;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (textView != null) {
                viewId = R.id.text_day_today;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView2 != null) {
                    viewId = R.id.text_day_tomorrow;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView3 != null) {
                        viewId = R.id.top_view;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, viewId);
                        if (findChildViewById2 != null) {
                            return new LayoutInterviewDayDialogBinding((ConstraintLayout) view, findChildViewById, textView, textView2, textView3, findChildViewById2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutInterviewDayDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed with attachToRoot false, so it only supplies layout params. addView
     * runs only when attachToParent is true, and then a null viewGroup throws
     * NullPointerException.
     */
    public static LayoutInterviewDayDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_day_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
