/*
 * Wraps the inflated forward-request-send layout and exposes its child views and included layouts
 * as final fields, so callers can read widgets without repeating lookups. Both inflate overloads
 * build the view tree and end in bind; a caller that already has the root view can call bind
 * directly. bind looks up each required child by resource id in a fixed order. It wraps the three
 * included layouts in their own binding objects and throws a NullPointerException naming the first
 * id it cannot find. Every field is set once in the private constructor, and the object holds no
 * state that changes afterwards.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.CustomToolbarBinding;
import evvelin.libraries.common.ui.databinding.LayoutItemEmployeeCommonBinding;

public final class FragmentForwardRequestSendBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editImageView;

  /**
   * Holds the binding built from the included employee view, not the view itself, so its child
   * widgets are reached through this binding.
   */
  @NonNull
  public final LayoutItemEmployeeCommonBinding employeeCommonLayout;

  @NonNull
  public final TextInputLayout forwardComment;

  @NonNull
  public final TextInputEditText forwardCommentEditText;

  @NonNull
  public final MaterialCardView forwardToCardView;

  /**
   * Like employeeCommonLayout, this is a nested binding that bind creates from the view found
   * under the forwardUser id.
   */
  @NonNull
  public final LayoutCommonPendingRequestUserBinding forwardUser;

  @NonNull
  public final MaterialCardView forwardUserCardView;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private FragmentForwardRequestSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editImageView, @NonNull LayoutItemEmployeeCommonBinding employeeCommonLayout,
      @NonNull TextInputLayout forwardComment, @NonNull TextInputEditText forwardCommentEditText,
      @NonNull MaterialCardView forwardToCardView, @NonNull LayoutCommonPendingRequestUserBinding forwardUser,
      @NonNull MaterialCardView forwardUserCardView, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editImageView = editImageView;
    this.employeeCommonLayout = employeeCommonLayout;
    this.forwardComment = forwardComment;
    this.forwardCommentEditText = forwardCommentEditText;
    this.forwardToCardView = forwardToCardView;
    this.forwardUser = forwardUser;
    this.forwardUserCardView = forwardUserCardView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardRequestSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardRequestSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the call
    // returns the layout's own root rather than parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_forward_request_send, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardRequestSendBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the labelled block can report which
    // view was missing.
    int id;
    // A failed lookup breaks out of this block; only a run in which every child is found reaches
    // the return inside it.
    missingId: {
      id = R.id.editImageView;
      ImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.employeeCommonLayout;
      View employeeCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeCommonLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it is never handed a missing
      // view.
      LayoutItemEmployeeCommonBinding binding_employeeCommonLayout = LayoutItemEmployeeCommonBinding.bind(employeeCommonLayout);

      id = R.id.forwardComment;
      TextInputLayout forwardComment = ViewBindings.findChildViewById(rootView, id);
      if (forwardComment == null) {
        break missingId;
      }

      id = R.id.forwardCommentEditText;
      TextInputEditText forwardCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (forwardCommentEditText == null) {
        break missingId;
      }

      id = R.id.forwardToCardView;
      MaterialCardView forwardToCardView = ViewBindings.findChildViewById(rootView, id);
      if (forwardToCardView == null) {
        break missingId;
      }

      id = R.id.forwardUser;
      View forwardUser = ViewBindings.findChildViewById(rootView, id);
      if (forwardUser == null) {
        break missingId;
      }
      LayoutCommonPendingRequestUserBinding binding_forwardUser = LayoutCommonPendingRequestUserBinding.bind(forwardUser);

      id = R.id.forwardUserCardView;
      MaterialCardView forwardUserCardView = ViewBindings.findChildViewById(rootView, id);
      if (forwardUserCardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentForwardRequestSendBinding((ConstraintLayout) rootView, editImageView,
          binding_employeeCommonLayout, forwardComment, forwardCommentEditText, forwardToCardView,
          binding_forwardUser, forwardUserCardView, binding_toolbar);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // forwardComment is absent, the message names forwardComment, and the ids after it are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
