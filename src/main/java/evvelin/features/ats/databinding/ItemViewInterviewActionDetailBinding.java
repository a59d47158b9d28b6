/*
 * Binds the interview action detail item layout: two TextViews and an ImageView under a
 * ConstraintLayout root, none of them nested bindings. inflate builds the view tree and passes its
 * root to bind. bind looks up comments, icon and subTitle in that order. It returns a binding only
 * if all three exist, and otherwise throws a NullPointerException that names the first missing id.
 */
package evvelin.features.ats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import evvelin.features.ats.R;

public final class ItemViewInterviewActionDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView comments;

  public final ImageView icon;

  public final TextView subTitle;

  private ItemViewInterviewActionDetailBinding(ConstraintLayout rootView, TextView comments,
      ImageView icon, TextView subTitle) {
    this.rootView = rootView;
    this.comments = comments;
    this.icon = icon;
    this.subTitle = subTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemViewInterviewActionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemViewInterviewActionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_interview_action_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewInterviewActionDetailBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById is generic over its return type. A view with this id that is not an
      // ImageView therefore fails at this assignment with ClassCastException rather than at the
      // null check.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The lookups above verify only the child ids; the type of the root itself is first checked
      // by this cast.
      return new ItemViewInterviewActionDetailBinding((ConstraintLayout) rootView, comments, icon,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
