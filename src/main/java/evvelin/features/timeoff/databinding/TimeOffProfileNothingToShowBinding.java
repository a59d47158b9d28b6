/*
 * Binds the time_off_profile_nothing_to_show layout, a CardView with two TextViews, to typed
 * fields. inflate creates the tree, optionally attaches it and calls bind, which requires
 * no_detail_found_text and waiting_period_text under the given root and otherwise throws.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.timeoff.R;

public final class TimeOffProfileNothingToShowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView noDetailFoundText;

  @NonNull
  public final TextView waitingPeriodText;

  private TimeOffProfileNothingToShowBinding(@NonNull CardView rootView,
      @NonNull TextView noDetailFoundText, @NonNull TextView waitingPeriodText) {
    this.rootView = rootView;
    this.noDetailFoundText = noDetailFoundText;
    this.waitingPeriodText = waitingPeriodText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeOffProfileNothingToShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeOffProfileNothingToShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout parameters. The addView below then
    // attaches the view when asked, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.time_off_profile_nothing_to_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeOffProfileNothingToShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_detail_found_text;
      TextView noDetailFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noDetailFoundText == null) {
        break missingId;
      }

      id = R.id.waiting_period_text;
      TextView waitingPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (waitingPeriodText == null) {
        break missingId;
      }

      return new TimeOffProfileNothingToShowBinding((CardView) rootView, noDetailFoundText,
          waitingPeriodText);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, an
    // absent waiting_period_text is reported by its package-qualified resource name rather than as
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
