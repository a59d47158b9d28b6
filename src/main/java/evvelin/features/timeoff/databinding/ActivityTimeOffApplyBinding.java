/*
 * Binds the activity_time_off_apply layout and exposes its card, fragment container and toolbar as
 * typed fields on a ConstraintLayout root. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up the three children in a fixed order and either returns a fully populated
 * holder or throws.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import evvelin.features.timeoff.R;

public final class ActivityTimeOffApplyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView cvCard;

  public final FragmentContainerView fcvTimeOffApply;

  public final MaterialToolbar toolbar;

  private ActivityTimeOffApplyBinding(ConstraintLayout rootView,
      MaterialCardView cvCard, FragmentContainerView fcvTimeOffApply,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.fcvTimeOffApply = fcvTimeOffApply;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTimeOffApplyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTimeOffApplyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the view is inflated with no parent to
    // supply layout params. addView runs only when it is requested.
    View root = inflater.inflate(R.layout.activity_time_off_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run card, then fragment container, then toolbar. id always holds the latest lookup, so
   * when two children are missing only the first one in that order is reported.
   */
  public static ActivityTimeOffApplyBinding bind(View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.cv_card;
      MaterialCardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.fcv_timeOffApply;
      FragmentContainerView fcvTimeOffApply = ViewBindings.findChildViewById(rootView, id);
      if (fcvTimeOffApply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTimeOffApplyBinding((ConstraintLayout) rootView, cvCard,
          fcvTimeOffApply, toolbar);
    }
    // getResourceName turns the failing ID into its package-qualified name. For example, a missing
    // toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
