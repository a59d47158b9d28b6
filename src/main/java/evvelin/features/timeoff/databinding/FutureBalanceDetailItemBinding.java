/*
 * Holds a row layout with a ConstraintLayout root and four text views for an event's balance,
 * date, days and title. Apart from the extra eventDays view, it matches
 * FutureBalanceDetailHighlightItemBinding. Callers inflate it or bind an existing row, and bind
 * either returns a holder with all four views or throws naming the first absent ID.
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

public final class FutureBalanceDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventBalanceInt;

  @NonNull
  public final TextView eventDate;

  /**
   * The one view absent from the highlight row binding, found under event_days.
   */
  @NonNull
  public final TextView eventDays;

  @NonNull
  public final TextView eventTitle;

  private FutureBalanceDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventBalanceInt, @NonNull TextView eventDate, @NonNull TextView eventDays,
      @NonNull TextView eventTitle) {
    this.rootView = rootView;
    this.eventBalanceInt = eventBalanceInt;
    this.eventDate = eventDate;
    this.eventDays = eventDays;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureBalanceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureBalanceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row root, not the parent, reaches bind. Attaching is done below only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.future_balance_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureBalanceDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // Example: if event_days is absent, balance and date were already found, title is never
      // searched, and the thrown message names event_days.
      id = R.id.event_days;
      TextView eventDays = ViewBindings.findChildViewById(rootView, id);
      if (eventDays == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups. Another root type throws
      // ClassCastException.
      return new FutureBalanceDetailItemBinding((ConstraintLayout) rootView, eventBalanceInt,
          eventDate, eventDays, eventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
