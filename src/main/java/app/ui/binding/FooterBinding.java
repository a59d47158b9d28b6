package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrolor.evvelin.R;

/**
 * Binding for footer: the blank row at the end of the people lists, so the last person is not
 * hidden under the bottom navigation.
 */
public final class FooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private FooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflates without attaching; the RecyclerView adds the row itself. */
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.footer, parent, false);
    return new FooterBinding((FrameLayout) root);
  }
}
