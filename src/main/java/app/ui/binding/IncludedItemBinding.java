package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included item inside a merged toolbar header (see ToolbarHeaderBinding). The layouts that use it look up no views inside it, so it holds the root only.
 */
public final class IncludedItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedItemBinding bind(@NonNull View rootView) {
    return new IncludedItemBinding(rootView);
  }
}
