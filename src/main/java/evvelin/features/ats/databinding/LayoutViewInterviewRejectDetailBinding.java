/*
 * Binds the reject detail layout, giving direct access to its description and reason text views
 * under a ConstraintLayout root. inflate produces the view tree and bind validates it, checking
 * rejectDesc before rejectReason and throwing on the first one that is absent.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import evvelin.features.ats.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutViewInterviewRejectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rejectDesc;

  @NonNull
  public final TextView rejectReason;

  private LayoutViewInterviewRejectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rejectDesc, @NonNull TextView rejectReason) {
    this.rootView = rootView;
    this.rejectDesc = rejectDesc;
    this.rejectReason = rejectReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewInterviewRejectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewInterviewRejectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here; the view is attached afterwards so the returned
    // root is this layout, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_view_interview_reject_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewInterviewRejectDetailBinding bind(@NonNull View rootView) {
    // Resolve each child view; the first missing one is reported by its resource name.
    int id;
    // If both text views are absent, only rejectDesc is reported, since its check runs first and
    // breaks out.
    missingId: {
      id = R.id.rejectDesc;
      TextView rejectDesc = ViewBindings.findChildViewById(rootView, id);
      if (rejectDesc == null) {
        break missingId;
      }

      id = R.id.rejectReason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      return new LayoutViewInterviewRejectDetailBinding((ConstraintLayout) rootView, rejectDesc,
          rejectReason);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
