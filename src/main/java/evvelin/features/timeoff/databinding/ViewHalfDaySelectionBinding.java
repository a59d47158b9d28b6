/*
 * Binds the half-day selection container of R.layout.view_half_day_selection, a FrameLayout root
 * holding two included sub-layouts. One is the multiple-days range and the other is the one-day
 * range. bind finds each included root by id and hands it to the matching child binding's bind, so
 * this binding only exists once both nested bindings were built. A missing include, or a missing
 * view inside either one, ends in a NullPointerException.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ViewHalfDaySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewHalfDaySelectionMultipleDaysRangeBinding lMultipleDaysRange;

  @NonNull
  public final ViewHalfDaySelectionOneDayRangeBinding lOneDayRange;

  private ViewHalfDaySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHalfDaySelectionMultipleDaysRangeBinding lMultipleDaysRange,
      @NonNull ViewHalfDaySelectionOneDayRangeBinding lOneDayRange) {
    this.rootView = rootView;
    this.lMultipleDaysRange = lMultipleDaysRange;
    this.lOneDayRange = lOneDayRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfDaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfDaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. parent must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_half_day_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHalfDaySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The multiple-days include is located first, so if both includes are absent, the message
      // names l_multipleDaysRange.
      id = R.id.l_multipleDaysRange;
      View lMultipleDaysRange = ViewBindings.findChildViewById(rootView, id);
      if (lMultipleDaysRange == null) {
        break missingId;
      }
      // The nested bind runs before the one-day include is even looked up. If the multiple-days
      // sub-layout lacks one of its own views, that nested call throws with its own id, and this
      // method's handler is never reached.
      ViewHalfDaySelectionMultipleDaysRangeBinding binding_lMultipleDaysRange = ViewHalfDaySelectionMultipleDaysRangeBinding.bind(lMultipleDaysRange);

      id = R.id.l_oneDayRange;
      View lOneDayRange = ViewBindings.findChildViewById(rootView, id);
      if (lOneDayRange == null) {
        break missingId;
      }
      // Same pattern for the one-day include. Its nested bind additionally needs the included root
      // to be a ConstraintLayout.
      ViewHalfDaySelectionOneDayRangeBinding binding_lOneDayRange = ViewHalfDaySelectionOneDayRangeBinding.bind(lOneDayRange);

      // Both nested bindings are stored as fields, so callers reach inner views through them, not
      // directly on this class.
      return new ViewHalfDaySelectionBinding((FrameLayout) rootView, binding_lMultipleDaysRange,
          binding_lOneDayRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
