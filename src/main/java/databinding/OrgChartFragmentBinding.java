/*
 * Finds the views the org chart screen needs under one inflated root. The toolbar and loading
 * placeholder are wrapped in their own bindings; the scroll view, row containers and a root layout
 * are held directly. inflate builds the layout and passes its root to bind, which makes eight id
 * lookups in a fixed order for nine public fields and stops at the first view that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrolor.evvelin.R;

/**
 * Binding for org_chart_fragment: toolbar, loading placeholder and the chart rows.
 */
public final class OrgChartFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView orgChartHierarchy;

  @NonNull
  public final OrgChartShimmerIncludeBinding orgChartShimmerInclude;

  @NonNull
  public final ShimmerFrameLayout orgChartShimmerLayout;

  @NonNull
  public final LinearLayout orgChartStickyRowContainer;

  @NonNull
  public final OrgChartToolbarBinding orgChartToolbar;

  /**
   * Found by id below the root, so it is held separately from the private rootView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /** The chart rows, inside the scroll view. */
  @NonNull
  public final View contentView;

  /** A second row group, hidden until rows are put in it. */
  @NonNull
  public final View rightGroup;

  /** The scroll view holding the chart (the same view as orgChartHierarchy). */
  @NonNull
  public final View frameLayout;

  /**
   * contentView and rightGroup arrive as LinearLayout but are stored in View fields, so callers
   * must cast them to add rows.
   */
  private OrgChartFragmentBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView orgChartHierarchy, @NonNull OrgChartShimmerIncludeBinding orgChartShimmerInclude, @NonNull ShimmerFrameLayout orgChartShimmerLayout, @NonNull LinearLayout orgChartStickyRowContainer, @NonNull OrgChartToolbarBinding orgChartToolbar, @NonNull LinearLayout rootLayout, @NonNull LinearLayout contentView, @NonNull LinearLayout rightGroup) {
    this.rootView = rootView;
    this.orgChartHierarchy = orgChartHierarchy;
    this.orgChartShimmerInclude = orgChartShimmerInclude;
    this.orgChartShimmerLayout = orgChartShimmerLayout;
    this.orgChartStickyRowContainer = orgChartStickyRowContainer;
    this.orgChartToolbar = orgChartToolbar;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.rightGroup = rightGroup;
    // Not looked up on its own, so it can never be missing independently of orgChartHierarchy.
    this.frameLayout = orgChartHierarchy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrgChartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrgChartFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here so that the returned view is the inflated root itself.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.org_chart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgChartFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and a break leaves the missing view's id in place for the
    // message at the end. Views are therefore checked in this order, and only the first absent one
    // is named.
    missingId: {
      id = R.id.org_chart_hierarchy;
      NestedScrollView orgChartHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (orgChartHierarchy == null) {
        break missingId;
      }

      id = R.id.org_chart_shimmer_include;
      View orgChartShimmerIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (orgChartShimmerIncludeView == null) {
        break missingId;
      }
      // The include is bound by its own bind, which throws its own missing-view exception if the
      // placeholder's user item is absent. That exception passes straight out of this method.
      OrgChartShimmerIncludeBinding orgChartShimmerInclude = OrgChartShimmerIncludeBinding.bind(orgChartShimmerIncludeView);

      id = R.id.org_chart_shimmer_layout;
      ShimmerFrameLayout orgChartShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgChartShimmerLayout == null) {
        break missingId;
      }

      id = R.id.org_chart_sticky_row_container;
      LinearLayout orgChartStickyRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (orgChartStickyRowContainer == null) {
        break missingId;
      }

      id = R.id.org_chart_toolbar;
      View orgChartToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (orgChartToolbarView == null) {
        break missingId;
      }
      // As with the placeholder, a toolbar that lacks its close button, search icon or title fails
      // inside OrgChartToolbarBinding.bind.
      OrgChartToolbarBinding orgChartToolbar = OrgChartToolbarBinding.bind(orgChartToolbarView);

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The chart rows and the second group are required too. A layout lacking either makes bind
      // throw rather than leave a null field.
      id = R.id.org_chart_content;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.org_chart_right_group;
      LinearLayout rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      return new OrgChartFragmentBinding((LinearLayout) rootView, orgChartHierarchy, orgChartShimmerInclude, orgChartShimmerLayout, orgChartStickyRowContainer, orgChartToolbar, rootLayout, contentView, rightGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in keeping with the @NonNull fields: a binding returned by
    // bind has none of its fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
