/*
 * Inflates and binds the request-action layout: approve, forward and reject text views plus a
 * comment field inside its TextInputLayout, all under a RelativeLayout root. bind looks up these
 * five children in order and then reuses the root as timeOffRequestActionsLayout. A missing child
 * produces an exception naming its id. A root of the wrong type fails only after all five children
 * were found.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class LayoutTimeOffRequestActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approve;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView forward;

  @NonNull
  public final TextView reject;

  @NonNull
  public final RelativeLayout timeOffRequestActionsLayout;

  private LayoutTimeOffRequestActionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView approve, @NonNull TextInputEditText comment,
      @NonNull TextInputLayout commentLayout, @NonNull TextView forward, @NonNull TextView reject,
      @NonNull RelativeLayout timeOffRequestActionsLayout) {
    this.rootView = rootView;
    this.approve = approve;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.forward = forward;
    this.reject = reject;
    this.timeOffRequestActionsLayout = timeOffRequestActionsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeOffRequestActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeOffRequestActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for LayoutParams but does not attach. If attachToParent is
    // true, the view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_time_off_request_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeOffRequestActionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, when a lookup returns null and the block is left, id
    // names that missing view. Lookups stop at the first miss: with approve absent, comment and
    // the rest are never searched.
    missingId: {
      id = R.id.approve;
      TextView approve = ViewBindings.findChildViewById(rootView, id);
      if (approve == null) {
        break missingId;
      }

      id = R.id.comment;
      // comment and commentLayout are found independently by id under the root; nothing here
      // checks that the edit text actually sits inside that TextInputLayout.
      TextInputEditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.forward;
      TextView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // This field is the root view itself, not a separate child, so it and getRoot return the
      // same RelativeLayout. The cast runs after the lookups and throws ClassCastException for a
      // root of any other type.
      RelativeLayout timeOffRequestActionsLayout = (RelativeLayout) rootView;

      return new LayoutTimeOffRequestActionBinding((RelativeLayout) rootView, approve, comment,
          commentLayout, forward, reject, timeOffRequestActionsLayout);
    }
    // Reached only through a break; getResourceName converts the stored id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
