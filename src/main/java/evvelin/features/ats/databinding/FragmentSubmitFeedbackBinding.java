/*
 * Turns the submit-feedback fragment layout into a typed object: inflate() creates the detached
 * view tree and bind() locates the content, error and loading children in that order. Unlike the
 * activity bindings in this package, no toolbar is looked up, so the layout needs only these three
 * children. A missing child ends binding with a NullPointerException built from its resource name.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout root that holds the child layouts bound by
 * {@link LayoutSubmitFeedbackContentBinding}, {@link LayoutCommonErrorBinding} and
 * {@link LayoutInterviewLoadingBinding}
 */
public final class FragmentSubmitFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSubmitFeedbackContentBinding content;

  @NonNull
  public final LayoutCommonErrorBinding error;

  @NonNull
  public final LayoutInterviewLoadingBinding loading;

  private FragmentSubmitFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSubmitFeedbackContentBinding content, @NonNull LayoutCommonErrorBinding error,
      @NonNull LayoutInterviewLoadingBinding loading) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, not by the inflater, so bind() always receives
    // the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_submit_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so the code after it can still read the last ID
    // tried when a lookup breaks out.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content child is wrapped in LayoutSubmitFeedbackContentBinding, so its own views
      // become reachable through the content field of the result.
      LayoutSubmitFeedbackContentBinding contentBinding = LayoutSubmitFeedbackContentBinding.bind(content);

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      LayoutCommonErrorBinding errorBinding = LayoutCommonErrorBinding.bind(error);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutInterviewLoadingBinding loadingBinding = LayoutInterviewLoadingBinding.bind(loading);

      // Only reached when content, error and loading were all found.
      return new FragmentSubmitFeedbackBinding((ConstraintLayout) rootView, contentBinding,
          errorBinding, loadingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
