/*
 * Gives typed access to the attach-file prompt of R.layout.view_apply_attach_file: an icon and two
 * text views. Callers obtain an instance through inflate, which inflates the layout and delegates
 * to bind, or through bind on an existing view. bind succeeds only when iv_icon, tv_attachFile and
 * tv_desc are all present under a ConstraintLayout root.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class ViewApplyAttachFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAttachFile;

  @NonNull
  public final TextView tvDesc;

  private ViewApplyAttachFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvAttachFile, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAttachFile = tvAttachFile;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyAttachFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyAttachFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, happens on the next line, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_apply_attach_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyAttachFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_icon, tv_attachFile, tv_desc, and each one first records its id. The id
      // left at the break is the first missing view, and that view is the one named in the
      // exception.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_attachFile;
      TextView tvAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachFile == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewApplyAttachFileBinding((ConstraintLayout) rootView, ivIcon, tvAttachFile,
          tvDesc);
    }
    // Example: a root lacking tv_desc passes the first two checks, breaks at the third, and throws
    // "Missing required view with ID: " followed by the resource name of tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
