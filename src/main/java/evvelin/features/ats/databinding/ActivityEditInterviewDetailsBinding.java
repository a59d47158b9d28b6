/*
 * Binds the edit-interview-details screen layout: a ConstraintLayout root with an included content
 * layout, a shared error layout, a loading layout and a MaterialToolbar. inflate() creates the
 * view tree and passes it to bind(). bind() looks up each required child by ID, wraps the included
 * ones in their own bindings, and returns one object holding them all. If any child is absent,
 * bind() stops and throws with the resource name of the missing ID.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import evvelin.features.ats.R;
import evvelin.libraries.common.ui.databinding.LayoutCommonErrorBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditInterviewDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityEditInterviewDetailsContentBinding content;

  @NonNull
  public final LayoutCommonErrorBinding error;

  @NonNull
  public final LayoutInterviewLoadingBinding loading;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityEditInterviewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityEditInterviewDetailsContentBinding content,
      @NonNull LayoutCommonErrorBinding error, @NonNull LayoutInterviewLoadingBinding loading,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.loading = loading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind() gets the layout's own root rather than the
    // parent; when attaching is requested the view is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_interview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInterviewDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every lookup jump to one shared error path; id is reassigned before
    // each lookup so it always names the view that was not found.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ActivityEditInterviewDetailsContentBinding contentBinding = ActivityEditInterviewDetailsContentBinding.bind(content);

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

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // would throw ClassCastException here.
      return new ActivityEditInterviewDetailsBinding((ConstraintLayout) rootView, contentBinding,
          errorBinding, loadingBinding, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
