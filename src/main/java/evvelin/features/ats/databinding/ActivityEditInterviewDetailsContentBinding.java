/*
 * Binds the content part of the edit-interview-details screen, whose ConstraintLayout root is
 * exposed both as the root and as clContent, with a RecyclerView as its one looked-up child.
 * inflate() builds the tree detached and bind() checks for the RecyclerView, throwing with its
 * resource name if it is absent.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditInterviewDetailsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvEditInterview;

  private ActivityEditInterviewDetailsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvEditInterview) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvEditInterview = rvEditInterview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInterviewDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInterviewDetailsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_interview_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInterviewDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as clContent, so no lookup is made for it and it can never be the
      // missing view; only rv_editInterview can reach the error path.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_editInterview;
      RecyclerView rvEditInterview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEditInterview == null) {
        break missingId;
      }

      return new ActivityEditInterviewDetailsContentBinding((ConstraintLayout) rootView, clContent,
          rvEditInterview);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
