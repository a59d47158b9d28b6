/*
 * Wraps the FrameLayout content area of attachment_viewer and its pdf_recycler_view list. It
 * offers only bind, so it is built from a view that is already inflated, as
 * AttachmentViewerBinding.bind does.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for the page list of attachment_viewer.
 */
public final class AttachmentViewerContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  private AttachmentViewerContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView pdfRecyclerView) {
    this.rootView = rootView;
    this.pdfRecyclerView = pdfRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentViewerContentBinding bind(@NonNull View rootView) {
    int id;
    // With one required id, reaching the code after this block always means pdf_recycler_view was
    // not found among rootView's descendants.
    missingId: {
      id = R.id.pdf_recycler_view;
      RecyclerView pdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new AttachmentViewerContentBinding((FrameLayout) rootView, pdfRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
