package bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the in-screen toast card (@id/toastLayout) of employee_section_fragment: a title and
 * an action button. EmployeeSectionFragment builds it from views it has looked up; `variant`
 * records which layout the card came from.
 */
public final class ToastBinding implements ViewBinding {
  public final int variant;

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView toastButton;

  @NonNull
  public final CardView toastLayout;

  @NonNull
  public final TextView toastTitle;

  public ToastBinding(@NonNull CardView rootView, @NonNull TextView toastButton,
      @NonNull CardView toastLayout, @NonNull TextView toastTitle, int variant) {
    this.rootView = rootView;
    this.toastButton = toastButton;
    this.toastLayout = toastLayout;
    this.toastTitle = toastTitle;
    this.variant = variant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
