/*
 * Composes the reject-candidate screen layout from three nested bindings, content, error and
 * loading, under a ConstraintLayout root. The error binding comes from the shared UI library. bind
 * finds each container by id, passes it to the matching binding's bind to resolve its inner views,
 * and only then moves to the next id. The returned object thus gives two-level access, such as
 * content.commentField.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;

public final class LayoutActivityRejectCandidateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LayoutActivityRejectCandidateContentBinding content;

  public final LayoutCommonErrorBinding error;

  public final LayoutInterviewLoadingBinding loading;

  private LayoutActivityRejectCandidateBinding(ConstraintLayout rootView,
      LayoutActivityRejectCandidateContentBinding content, LayoutCommonErrorBinding error,
      LayoutInterviewLoadingBinding loading) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.loading = loading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutActivityRejectCandidateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutActivityRejectCandidateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned view as this layout's own
    // root, which bind needs in order to cast it and search it.
    View root = inflater.inflate(R.layout.layout_activity_reject_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutActivityRejectCandidateBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content subtree's own required views are checked here, before error and loading are
      // looked up.
      LayoutActivityRejectCandidateContentBinding binding_content = LayoutActivityRejectCandidateContentBinding.bind(content);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCommonErrorBinding binding_error = LayoutCommonErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutInterviewLoadingBinding binding_loading = LayoutInterviewLoadingBinding.bind(loading);

      // Each argument is a binding, not a view; getRoot on this object still yields the outer
      // ConstraintLayout.
      return new LayoutActivityRejectCandidateBinding((ConstraintLayout) rootView, binding_content,
          binding_error, binding_loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
