/*
 * Binds a scorecard section header: a ConstraintLayout root with one TextView. Callers inflate or
 * bind, and bind fails with the resource name of the header view if it is absent.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBindings;

public final class ItemScorecardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child this binding exposes; the root stays private behind getRoot.
   */
  @NonNull
  public final TextView tvHeader;

  private ItemScorecardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScorecardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScorecardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the attachToParent branch below is the only place the view is
    // added to the parent.
    View root = inflater.inflate(R.layout.item_scorecard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScorecardHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // Only R.id.tv_header can be reported, since it is the single required child.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ItemScorecardHeaderBinding((ConstraintLayout) rootView, tvHeader);
    }
    // The message is built from the resource name, so it reads as the tv_header resource name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
