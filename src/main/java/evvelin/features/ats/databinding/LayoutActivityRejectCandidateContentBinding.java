/*
 * Binds the reject-candidate content layout, whose root is a LinearLayout, to four typed fields:
 * an EditText, two TextViews and an appcompat Toolbar. inflate creates the tree and forwards its
 * root to bind. bind checks comment_field, reject_reason, save_button and toolbar in that order,
 * and returns a binding only when all four exist. LayoutActivityRejectCandidateBinding calls this
 * same bind on its content subtree.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class LayoutActivityRejectCandidateContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText commentField;

  public final TextView rejectReason;

  public final TextView saveButton;

  public final Toolbar toolbar;

  private LayoutActivityRejectCandidateContentBinding(LinearLayout rootView, EditText commentField,
      TextView rejectReason, TextView saveButton, Toolbar toolbar) {
    this.rootView = rootView;
    this.commentField = commentField;
    this.rejectReason = rejectReason;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns LinearLayout, narrowing ViewBinding's View return type, so callers can use it
    // without casting.
    return rootView;
  }

  public static LayoutActivityRejectCandidateContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutActivityRejectCandidateContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_reject_candidate_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutActivityRejectCandidateContentBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comment_field;
      EditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.reject_reason;
      TextView rejectReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectReason == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar; a platform Toolbar with this id would fail at this
      // assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to LinearLayout, so this layout must keep
      // a LinearLayout at its top.
      return new LayoutActivityRejectCandidateContentBinding((LinearLayout) rootView, commentField,
          rejectReason, saveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
