package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the form content block inside a merged section header (see EmployeeFormSectionHeaderBinding). The layouts that use it look up no views inside it, so it holds the root only.
 */
public final class FormContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FormContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormContentBinding bind(@NonNull View rootView) {
    return new FormContentBinding(rootView);
  }
}
