/*
 * Binds one interview summary row: a spacer, date, time, medium, scheduler and stage text views,
 * an integration icon, and a nested score layout, under a ConstraintLayout root. Both inflate
 * overloads create the tree and call bind. bind validates the seven direct children in a fixed
 * order, then builds a LayoutInterviewScoreBinding from the view found under layoutScore. The
 * nested binding is therefore created only after every other child has been found.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutInterviewInfoItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Space bottomSpace;
    public final AppCompatTextView interviewDateTextView;
    public final AppCompatImageView interviewIntegrationIcon;
    public final AppCompatTextView interviewMediumTextView;
    public final AppCompatTextView interviewScheduledByTextView;
    public final AppCompatTextView interviewStageTextView;
    public final AppCompatTextView interviewTimeTextView;
    /**
     * A nested binding rather than a view. Its fields come from LayoutInterviewScoreBinding.bind,
     * called on the included layout's root.
     */
    public final LayoutInterviewScoreBinding layoutScore;

    /**
     * Five parameters share the AppCompatTextView type. Their order (date, medium, scheduled-by,
     * stage, time) must match bind's call exactly, because the compiler cannot catch a swap.
     */
    private LayoutInterviewInfoItemBinding(ConstraintLayout constraintLayout, Space space, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LayoutInterviewScoreBinding layoutInterviewScoreBinding) {
        this.rootView = constraintLayout;
        this.bottomSpace = space;
        this.interviewDateTextView = appCompatTextView;
        this.interviewIntegrationIcon = appCompatImageView;
        this.interviewMediumTextView = appCompatTextView2;
        this.interviewScheduledByTextView = appCompatTextView3;
        this.interviewStageTextView = appCompatTextView4;
        this.interviewTimeTextView = appCompatTextView5;
        this.layoutScore = layoutInterviewScoreBinding;
    }

    /**
     * Lookups run alphabetically by id here: bottomSpace, date, integration icon, medium,
     * scheduled-by, stage, time, then layoutScore. For example, a layout missing only
     * interviewTimeTextView passes six checks, sets viewId to the time id, and throws with that
     * name. A missing layoutScore throws this method's own message naming layoutScore.
     */
    public static LayoutInterviewInfoItemBinding bind(View view) {
        int viewId = R.id.bottomSpace;
        Space space = (Space) ViewBindings.findChildViewById(view, viewId);
        if (space != null) {
            viewId = R.id.interviewDateTextView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
            if (appCompatTextView != null) {
                viewId = R.id.interviewIntegrationIcon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
                if (appCompatImageView != null) {
                    viewId = R.id.interviewMediumTextView;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                    if (appCompatTextView2 != null) {
                        viewId = R.id.interviewScheduledByTextView;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                        if (appCompatTextView3 != null) {
                            viewId = R.id.interviewStageTextView;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                            if (appCompatTextView4 != null) {
                                viewId = R.id.interviewTimeTextView;
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, viewId);
                                if (appCompatTextView5 != null) {
                                    viewId = R.id.layoutScore;
                                    // Fetched as a plain View, because only its presence is
                                    // checked here; typing it is left to the nested bind call.
                                    View layoutScoreView = ViewBindings.findChildViewById(view, viewId);
                                    if (layoutScoreView != null) {
                                        // Any exception thrown inside
                                        // LayoutInterviewScoreBinding.bind propagates out of this
                                        // method unchanged, since nothing here catches it.
                                        return new LayoutInterviewInfoItemBinding((ConstraintLayout) view, space, appCompatTextView, appCompatImageView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, LayoutInterviewScoreBinding.bind(layoutScoreView));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Inflates with no parent and does not attach; the caller is responsible for adding the
     * returned root to a container.
     */
    public static LayoutInterviewInfoItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With attachToParent true and a non-null viewGroup, the row is appended after the parent's
     * existing children before bind runs.
     */
    public static LayoutInterviewInfoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_interview_info_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
