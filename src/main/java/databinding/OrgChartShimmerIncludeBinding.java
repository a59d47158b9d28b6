/*
 * Wraps the loading placeholder by finding its one user-item view and binding that view with
 * OrgChartUserBinding, so the placeholder's sub-views are reached through orgChartShimmerUserItem.
 * It is bound from an already inflated parent layout, not inflated on its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.OrgChartUserBinding;
import com.ralrolor.evvelin.R;

/**
 * Binding for the placeholder card shown in org_chart_fragment while the chart loads.
 */
public final class OrgChartShimmerIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrgChartUserBinding orgChartShimmerUserItem;

  private OrgChartShimmerIncludeBinding(@NonNull LinearLayout rootView, @NonNull OrgChartUserBinding orgChartShimmerUserItem) {
    this.rootView = rootView;
    this.orgChartShimmerUserItem = orgChartShimmerUserItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgChartShimmerIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.org_chart_shimmer_user_item;
      View orgChartShimmerUserItemView = ViewBindings.findChildViewById(rootView, id);
      if (orgChartShimmerUserItemView == null) {
        break missingId;
      }
      // Failures inside OrgChartUserBinding.bind propagate unchanged; only a missing user-item
      // view is reported by the message below.
      OrgChartUserBinding orgChartShimmerUserItem = OrgChartUserBinding.bind(orgChartShimmerUserItemView);

      // The root must be a LinearLayout, or the cast throws.
      return new OrgChartShimmerIncludeBinding((LinearLayout) rootView, orgChartShimmerUserItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
