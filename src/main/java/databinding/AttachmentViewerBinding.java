/*
 * Holds the views of the attachment_viewer layout: a LinearLayout root with two nested bindings,
 * the page-list content and the toolbar. inflate inflates without attaching, adds the root itself
 * when asked, then hands it to bind. bind looks up each required child id in turn, binds nested
 * layouts with their own bind methods, and throws if any id is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for attachment_viewer: an employee document shown page by page.
 */
public final class AttachmentViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentViewerContentBinding attachmentViewerContent;

  @NonNull
  public final AttachmentViewerToolbarBinding toolbar;

  private AttachmentViewerBinding(@NonNull LinearLayout rootView, @NonNull AttachmentViewerContentBinding attachmentViewerContent, @NonNull AttachmentViewerToolbarBinding toolbar) {
    this.rootView = rootView;
    this.attachmentViewerContent = attachmentViewerContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params, and the root is
    // added by hand below; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.attachment_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out of this block with id still holding the id just tried, so
    // the exception names it; for example, if the toolbar is absent, id is R.id.toolbar.
    missingId: {
      id = R.id.attachment_viewer_content;
      View attachmentViewerContentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewerContentView == null) {
        break missingId;
      }
      AttachmentViewerContentBinding attachmentViewerContent = AttachmentViewerContentBinding.bind(attachmentViewerContentView);

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      AttachmentViewerToolbarBinding toolbar = AttachmentViewerToolbarBinding.bind(toolbarView);

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new AttachmentViewerBinding((LinearLayout) rootView, attachmentViewerContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
