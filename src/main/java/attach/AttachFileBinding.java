package attach;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the "attach a file" row (@id/attach_file) inside the empty state of a file field.
 * FileFieldBinding builds it from the row it has already looked up; `variant` records which
 * layout the row came from.
 */
public final class AttachFileBinding implements ViewBinding {
  public final int variant;

  @NonNull
  private final ConstraintLayout rootView;

  public AttachFileBinding(@NonNull ConstraintLayout rootView, int variant) {
    this.rootView = rootView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
