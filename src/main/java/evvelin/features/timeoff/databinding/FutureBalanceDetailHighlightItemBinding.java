/*
 * Maps a row layout with a ConstraintLayout root to three text views for an event's balance, date
 * and title. It uses the same three R.id constants as FutureBalanceDetailItemBinding but has no
 * eventDays view, so a caller handling both rows has only these three fields in common. bind finds
 * them in that order and throws naming the first absent ID.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class FutureBalanceDetailHighlightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventBalanceInt;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventTitle;

  private FutureBalanceDetailHighlightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventBalanceInt, @NonNull TextView eventDate,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventBalanceInt = eventBalanceInt;
    this.eventDate = eventDate;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureBalanceDetailHighlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureBalanceDetailHighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the row's own root. addView below attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.future_balance_detail_highlight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureBalanceDetailHighlightItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error: the first ID not found is the one reported, and later
      // IDs are not searched.
      id = R.id.event_balance_int;
      TextView eventBalanceInt = ViewBindings.findChildViewById(rootView, id);
      if (eventBalanceInt == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the three
      // lookups.
      return new FutureBalanceDetailHighlightItemBinding((ConstraintLayout) rootView,
          eventBalanceInt, eventDate, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
