/*
 * Wraps the toolbar row of attachment_viewer: a close icon, two text views and a spacer inside a
 * LinearLayout. It offers only bind, so the parent binding calls it on a view already found. bind
 * checks the ids in order and throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for the toolbar row of attachment_viewer.
 */
public final class AttachmentViewerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView toolbarEmpName;

  @NonNull
  public final Space toolbarTitleMargin;

  private AttachmentViewerToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView headerTitle, @NonNull TextView toolbarEmpName, @NonNull Space toolbarTitleMargin) {
    this.rootView = rootView;
    this.close = close;
    this.headerTitle = headerTitle;
    this.toolbarEmpName = toolbarEmpName;
    this.toolbarTitleMargin = toolbarTitleMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentViewerToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Order is close, header_title, toolbar_emp_name, toolbarTitleMargin; if both header_title and
    // toolbarTitleMargin are absent, the exception names header_title only.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_emp_name;
      TextView toolbarEmpName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmpName == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, so the layout must use exactly that
      // spelling for the lookup to find it.
      id = R.id.toolbarTitleMargin;
      Space toolbarTitleMargin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleMargin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new AttachmentViewerToolbarBinding((LinearLayout) rootView, close, headerTitle, toolbarEmpName, toolbarTitleMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
