/*
 * Binds the interview screen layout: a ConstraintLayout root holding an included interview content
 * layout, the common error layout, the interview loading layout and a MaterialToolbar. bind()
 * looks up the four children in a fixed order, wrapping each included layout in its own binding
 * before moving on. It throws a NullPointerException naming the first child not found. inflate()
 * only creates the view tree and delegates to bind().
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

public final class ActivityInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutInterviewContentBinding content;

  @NonNull
  public final LayoutCommonErrorBinding error;

  @NonNull
  public final LayoutInterviewLoadingBinding loading;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutInterviewContentBinding content, @NonNull LayoutCommonErrorBinding error,
      @NonNull LayoutInterviewLoadingBinding loading, @NonNull MaterialToolbar toolbar) {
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
  public static ActivityInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it; the
    // one-argument inflate passes null with false.
    View root = inflater.inflate(R.layout.activity_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The child binding is built before the next lookup, so any checks inside that binding run
      // before error, loading and toolbar are looked up.
      LayoutInterviewContentBinding contentBinding = LayoutInterviewContentBinding.bind(content);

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

      // Reached only when all four lookups succeed, so every field of the result is non-null.
      return new ActivityInterviewBinding((ConstraintLayout) rootView, contentBinding, errorBinding,
          loadingBinding, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
