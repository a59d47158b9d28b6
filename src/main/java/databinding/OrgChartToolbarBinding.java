/*
 * Wraps the org chart toolbar row by finding its close and search icons and its title text under
 * the given root. It has only bind, and OrgChartFragmentBinding calls it on the toolbar view it
 * finds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralrolor.evvelin.R;

/**
 * Binding for the toolbar row of org_chart_fragment (close, title, search).
 */
public final class OrgChartToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView toolbarSearch;

  @NonNull
  public final TextView toolbarTitle;

  private OrgChartToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView toolbarSearch, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgChartToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, then search, then title. If both close and title are missing, only close
    // is reported, because the first break ends the block.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ImageView toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The views are passed positionally and two of them share the ImageView type, so swapping
      // close and search would still compile.
      return new OrgChartToolbarBinding((LinearLayout) rootView, closeButton, toolbarSearch, toolbarTitle);
    }
    // getResourceName gives the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
