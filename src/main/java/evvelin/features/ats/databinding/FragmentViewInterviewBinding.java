/*
 * Binds the view-interview fragment layout, exposing its ConstraintLayout root plus three included
 * parts: interview content, the common error layout and the interview loading layout. inflate()
 * builds the tree and hands the root to bind(), and bind() can also be used on a view already
 * inflated from this layout. Lookups run content, error, loading, and the first one absent is
 * reported by resource name.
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

public final class FragmentViewInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutViewInterviewContentBinding content;

  @NonNull
  public final LayoutCommonErrorBinding error;

  @NonNull
  public final LayoutInterviewLoadingBinding loading;

  private FragmentViewInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutViewInterviewContentBinding content, @NonNull LayoutCommonErrorBinding error,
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
  public static FragmentViewInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params from that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.fragment_view_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewInterviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LayoutViewInterviewContentBinding contentBinding = LayoutViewInterviewContentBinding.bind(content);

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentViewInterviewBinding((ConstraintLayout) rootView, contentBinding,
          errorBinding, loadingBinding);
    }
    // A layout lacking the loading view, for example, breaks out with id set to R.id.loading, so
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
