/*
 * Inflates and binds the time-off apply content layout, which pairs a ConstraintLayout root with
 * one RecyclerView. bind uses the root itself as the clContent field and looks up only the
 * RecyclerView. So clContent and getRoot always refer to the same view.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class LayoutTimeOffApplyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvApplyTimeOff;

  private LayoutTimeOffApplyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvApplyTimeOff) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvApplyTimeOff = rvApplyTimeOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeOffApplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeOffApplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the manual addView happens when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_off_apply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeOffApplyContentBinding bind(@NonNull View rootView) {
    // The root itself serves as clContent, so this cast runs before any lookup. A root that is not
    // a ConstraintLayout throws ClassCastException before rv_applyTimeOff is ever searched.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // This is the only child lookup; if it finds nothing, the block is left with id still set to
      // rv_applyTimeOff.
      id = R.id.rv_applyTimeOff;
      RecyclerView rvApplyTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyTimeOff == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, already cast, as clContent; both
      // fields hold the same object.
      return new LayoutTimeOffApplyContentBinding((ConstraintLayout) rootView, clContent,
          rvApplyTimeOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
