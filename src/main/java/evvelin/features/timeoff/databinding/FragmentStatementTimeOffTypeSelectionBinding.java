/*
 * Binds the leave-type selection layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. It exposes a nested bottom sheet line binding and a RecyclerView. bind checks
 * the two ids in order and throws a NullPointerException naming the first one missing.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.BottomSheetLineBinding;

public final class FragmentStatementTimeOffTypeSelectionBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetLineBinding bottomSheetLine;

  @NonNull
  public final RecyclerView rvLeaveTypes;

  private FragmentStatementTimeOffTypeSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetLineBinding bottomSheetLine, @NonNull RecyclerView rvLeaveTypes) {
    this.rootView = rootView;
    this.bottomSheetLine = bottomSheetLine;
    this.rvLeaveTypes = rvLeaveTypes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementTimeOffTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementTimeOffTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the layout's own top view; adding it to parent afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_statement_time_off_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementTimeOffTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before rv_leaveTypes, so if both are absent only bottomSheetLine is reported.
      id = R.id.bottomSheetLine;
      View bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }
      BottomSheetLineBinding binding_bottomSheetLine = BottomSheetLineBinding.bind(bottomSheetLine);

      id = R.id.rv_leaveTypes;
      RecyclerView rvLeaveTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveTypes == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentStatementTimeOffTypeSelectionBinding((CoordinatorLayout) rootView,
          binding_bottomSheetLine, rvLeaveTypes);
    }
    // Runs only after a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
