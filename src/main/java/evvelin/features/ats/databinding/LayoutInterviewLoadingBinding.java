/*
 * Binds the interview loading placeholder, whose root is a NestedScrollView holding a content
 * ConstraintLayout, two card rows, a shimmer container and a divider. The inflate overloads create
 * the tree and call bind. bind checks the children and reuses the root itself for the nsvLoading
 * field instead of looking it up by id.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewLoadingBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView rather than ConstraintLayout, so getRoot returns that type and
     * bind casts the passed view to it.
     */
    private final NestedScrollView rootView;
    public final ConstraintLayout clContent;
    public final LinearLayout llCard1;
    public final LinearLayout llCard2;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * constructor arguments.
     */
    public final NestedScrollView nsvLoading;
    public final ShimmerFrameLayout sflLoading;
    public final View vDivider;

    private LayoutInterviewLoadingBinding(NestedScrollView nestedScrollView, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, NestedScrollView nestedScrollView2, ShimmerFrameLayout shimmerFrameLayout, View view) {
        this.rootView = nestedScrollView;
        this.clContent = constraintLayout;
        this.llCard1 = linearLayout;
        this.llCard2 = linearLayout2;
        this.nsvLoading = nestedScrollView2;
        this.sflLoading = shimmerFrameLayout;
        this.vDivider = view;
    }

    /**
     * The lookup order is cl_content, ll_card1, ll_card2, sfl_loading, v_divider. The cast of the
     * root sits between ll_card2 and sfl_loading and involves no id, so a non-NestedScrollView
     * root throws ClassCastException rather than the missing-view message. For example, with
     * sfl_loading absent, viewId holds that id and the message names it.
     */
    public static LayoutInterviewLoadingBinding bind(View view) {
        int viewId = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
        if (constraintLayout != null) {
            viewId = R.id.ll_card1;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (linearLayout != null) {
                viewId = R.id.ll_card2;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (linearLayout2 != null) {
                    // The root view itself is the loading scroll view
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    viewId = R.id.sfl_loading;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, viewId);
                    if (shimmerFrameLayout != null) {
                        viewId = R.id.v_divider;
                        View dividerView = ViewBindings.findChildViewById(view, viewId);
                        if (dividerView != null) {
                            // The root is cast a second time here; both casts yield the same
                            // object as nestedScrollView.
                            return new LayoutInterviewLoadingBinding((NestedScrollView) view, constraintLayout, linearLayout, linearLayout2, nestedScrollView, shimmerFrameLayout, dividerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutInterviewLoadingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * The inflated layout's root must be a NestedScrollView for bind to succeed. Passing the
     * parent only sets layout params, and attaching needs attachToParent true and a non-null
     * viewGroup.
     */
    public static LayoutInterviewLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
