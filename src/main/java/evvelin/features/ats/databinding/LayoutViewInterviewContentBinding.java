/*
 * Binds the view-interview content screen, exposing its bottom bar, its RecyclerView and a loading
 * container over a ConstraintLayout root. inflate always passes through bind, which confirms that
 * the two looked-up children exist before building the binding. clLoading is the root view itself
 * rather than a child found by id.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutViewInterviewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so its visibility applies to the whole screen.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvViewInterview;

  private LayoutViewInterviewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoading, @NonNull LinearLayout llBottomBar,
      @NonNull RecyclerView rvViewInterview) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.llBottomBar = llBottomBar;
    this.rvViewInterview = rvViewInterview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewInterviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewInterviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies parent's layout parameters yet returns
    // the inflated root; the explicit addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_interview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewInterviewContentBinding bind(@NonNull View rootView) {
    // Resolve each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any id is assigned, so only ll_bottom_bar or rv_view_interview can
      // end up named in the missing-view message.
      ConstraintLayout clLoading = (ConstraintLayout) rootView;

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_view_interview;
      RecyclerView rvViewInterview = ViewBindings.findChildViewById(rootView, id);
      if (rvViewInterview == null) {
        break missingId;
      }

      return new LayoutViewInterviewContentBinding((ConstraintLayout) rootView, clLoading,
          llBottomBar, rvViewInterview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
