/*
 * Binds the list_timeoff_group layout: its RelativeLayout root, an inner RelativeLayout and the
 * username text. bind resolves the two children by id in that order. It throws a
 * NullPointerException naming the first one missing, so a returned binding has both fields set.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

import androidx.viewbinding.ViewBinding;

public final class ListTimeoffGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root, so this is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout timeOffGroupRelative;

  @NonNull
  public final MaterialTextView timeOffGroupUsernameTxt;

  private ListTimeoffGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout timeOffGroupRelative,
      @NonNull MaterialTextView timeOffGroupUsernameTxt) {
    this.rootView = rootView;
    this.timeOffGroupRelative = timeOffGroupRelative;
    this.timeOffGroupUsernameTxt = timeOffGroupUsernameTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTimeoffGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTimeoffGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only creates layout params from parent here. Attaching is left to the explicit
    // addView, so the binding wraps the inflated root in both cases.
    View root = inflater.inflate(R.layout.list_timeoff_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTimeoffGroupBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.time_off_group_relative;
      RelativeLayout timeOffGroupRelative = ViewBindings.findChildViewById(rootView, id);
      if (timeOffGroupRelative == null) {
        break missingId;
      }

      id = R.id.time_off_group_username_txt;
      MaterialTextView timeOffGroupUsernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeOffGroupUsernameTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails with ClassCastException.
      return new ListTimeoffGroupBinding((RelativeLayout) rootView, timeOffGroupRelative,
          timeOffGroupUsernameTxt);
    }
    // Reached only after a break, so id names the missing view. For example, a layout lacking
    // time_off_group_username_txt yields a message with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
