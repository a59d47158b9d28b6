package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import attach.AttachFileBinding;
import com.ralrolor.evvelin.R;

/**
 * One class for two layouts. Variant 1 is attachment_pdf_item (a FrameLayout holding one
 * rendered PDF page in pdfImageView). Variant 2 is the empty state of a file field (a
 * LinearLayout holding the attach row in attachFile). The field that does not belong to the
 * variant is null.
 */
public final class AttachmentPdfItemBinding implements ViewBinding {
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @Nullable
  public final ImageView pdfImageView;

  @Nullable
  public final AttachFileBinding attachFile;

  private AttachmentPdfItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView pdfImageView) {
    this.variant = 1;
    this.rootView = rootView;
    this.pdfImageView = pdfImageView;
    this.attachFile = null;
  }

  public AttachmentPdfItemBinding(@NonNull LinearLayout rootView, @NonNull AttachFileBinding attachFile,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.pdfImageView = null;
    this.attachFile = attachFile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentPdfItemBinding bind(@NonNull View rootView) {
    int id = R.id.pdf_image_view;
    ImageView pdfImageView = ViewBindings.findChildViewById(rootView, id);
    if (pdfImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AttachmentPdfItemBinding((FrameLayout) rootView, pdfImageView);
  }
}
