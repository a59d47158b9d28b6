/*
 * Binds the time-off apply screen: a header ConstraintLayout with an icon and two text views, plus
 * three included layouts for content, error and loading, each wrapped in its own binding. Both
 * inflate overloads end in bind. bind looks up seven ids in order and builds each nested binding
 * right after its view is found. It throws a NullPointerException with the resource name of the
 * first missing id.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class FragmentTimeOffApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the root, distinct from rootView, found under cl_header.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Nested binding for the included content layout; its children are reached through it, not
   * through this class.
   */
  @NonNull
  public final LayoutTimeOffApplyContentBinding content;

  @NonNull
  public final LayoutCommonErrorBinding error;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LayoutTimeOffApplyLoadingBinding loading;

  @NonNull
  public final MaterialTextView tvApply;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentTimeOffApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull LayoutTimeOffApplyContentBinding content,
      @NonNull LayoutCommonErrorBinding error, @NonNull AppCompatImageView ivIcon,
      @NonNull LayoutTimeOffApplyLoadingBinding loading, @NonNull MaterialTextView tvApply,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.content = content;
    this.error = error;
    this.ivIcon = ivIcon;
    this.loading = loading;
    this.tvApply = tvApply;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_time_off_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffApplyBinding bind(@NonNull View rootView) {
    // Holds the most recent id, so the message after the block can name the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Each nested bind happens right after its own null check, so later lookups run only if this
      // view was found.
      LayoutTimeOffApplyContentBinding binding_content = LayoutTimeOffApplyContentBinding.bind(content);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCommonErrorBinding binding_error = LayoutCommonErrorBinding.bind(error);

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutTimeOffApplyLoadingBinding binding_loading = LayoutTimeOffApplyLoadingBinding.bind(loading);

      id = R.id.tv_apply;
      MaterialTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails here with ClassCastException.
      return new FragmentTimeOffApplyBinding((ConstraintLayout) rootView, clHeader, binding_content,
          binding_error, ivIcon, binding_loading, tvApply, tvTitle);
    }
    // For example, if loading is absent, the content and error bindings have already been built,
    // but the exception still names loading and the method returns nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
