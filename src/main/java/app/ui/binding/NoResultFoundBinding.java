/*
 * Binds the "no results" block: bind finds its one text view and wraps it with the block's root,
 * or throws a NullPointerException naming that ID through the labelled-block exit if the text is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for the "no results" block of employee_search_fragment.
 */
public final class NoResultFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noResultFoundTxt;

  private NoResultFoundBinding(@NonNull LinearLayout rootView, @NonNull TextView noResultFoundTxt) {
    this.rootView = rootView;
    this.noResultFoundTxt = noResultFoundTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultFoundBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single failure path after the lookup, the same shape as the
    // larger bindings.
    missingId: {
      id = R.id.no_result_found_txt;
      TextView noResultFoundTxt = ViewBindings.findChildViewById(rootView, id);
      if (noResultFoundTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the block's root is not a LinearLayout.
      return new NoResultFoundBinding((LinearLayout) rootView, noResultFoundTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
