/*
 * Binds the single text view of an interview details "more info" item under a ConstraintLayout
 * root. Both inflate overloads end in bind, which either returns the binding or throws, naming
 * moreInfoTextView's resource when that child is absent.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutViewInterviewDetailsMoreInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView moreInfoTextView;

  private LayoutViewInterviewDetailsMoreInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView moreInfoTextView) {
    this.rootView = rootView;
    this.moreInfoTextView = moreInfoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewInterviewDetailsMoreInfoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewInterviewDetailsMoreInfoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this item's view; when attaching is
    // requested it is done below with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_interview_details_more_info_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewInterviewDetailsMoreInfoItemBinding bind(@NonNull View rootView) {
    // Resolve each child view; the first missing one is reported by its resource name.
    int id;
    // Only one lookup happens, so a break always reports R.id.moreInfoTextView.
    missingId: {
      id = R.id.moreInfoTextView;
      AppCompatTextView moreInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even when
      // the text view is present.
      return new LayoutViewInterviewDetailsMoreInfoItemBinding((ConstraintLayout) rootView,
          moreInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
