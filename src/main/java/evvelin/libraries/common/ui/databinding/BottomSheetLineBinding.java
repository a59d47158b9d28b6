/*
 * Wraps the bottom_sheet_line layout, a LinearLayout root with no child views referenced, either
 * by inflating it or by binding an existing view; both inflate overloads end in bind, which checks
 * for null and casts.
 */
package evvelin.libraries.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evvelin.libraries.common.ui.R;

public final class BottomSheetLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomSheetLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLineBinding bind(@NonNull View rootView) {
    // bind(null) fails here with a NullPointerException whose message is rootView; a non-null view
    // of another type fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomSheetLineBinding((LinearLayout) rootView);
  }

  @NonNull
  public static BottomSheetLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
