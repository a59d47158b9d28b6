/*
 * Connects a layout with a CoordinatorLayout root to its views: an included bottom-sheet line
 * layout, a RecyclerView of leave types and a text view for the leave unit. bind finds these three
 * children in that order and wraps the first in its own binding. It then builds an immutable
 * holder, or throws naming the first absent ID.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.BottomSheetLineBinding;

public final class FragmentTimeOffTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the included layout under bottomSheetLine, not a View.
   */
  @NonNull
  public final BottomSheetLineBinding bottomSheetLine;

  @NonNull
  public final RecyclerView rvLeaveTypes;

  @NonNull
  public final MaterialTextView tvLeaveUnit;

  private FragmentTimeOffTypeSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetLineBinding bottomSheetLine, @NonNull RecyclerView rvLeaveTypes,
      @NonNull MaterialTextView tvLeaveUnit) {
    this.rootView = rootView;
    this.bottomSheetLine = bottomSheetLine;
    this.rvLeaveTypes = rvLeaveTypes;
    this.tvLeaveUnit = tvLeaveUnit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root. Attaching happens below through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_time_off_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffTypeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomSheetLine;
      View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }
      BottomSheetLineBinding binding_bottomSheetLine = BottomSheetLineBinding.bind(bottomSheetLine);

      // The ID is rv_leaveTypes while the field is rvLeaveTypes, so a search for one name will not
      // find the other.
      id = R.id.rv_leaveTypes;
      RecyclerView rvLeaveTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveTypes == null) {
        break missingId;
      }

      id = R.id.tv_leaveUnit;
      MaterialTextView tvLeaveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveUnit == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all three lookups pass. Another root type
      // throws ClassCastException.
      return new FragmentTimeOffTypeSelectionBinding((CoordinatorLayout) rootView,
          binding_bottomSheetLine, rvLeaveTypes, tvLeaveUnit);
    }
    // Example: with only tv_leaveUnit absent, the two earlier lookups succeed and the message
    // names tv_leaveUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
