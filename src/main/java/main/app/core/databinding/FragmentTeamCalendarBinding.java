/*
 * Gives typed access to the views of the team calendar layout. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id. If every child is found, bind wraps
 * them in one binding; otherwise it fails, naming the first id it could not find. The layout's
 * root must be a LinearLayout, because bind casts it to one before passing it to the constructor,
 * and getRoot returns that same view.
 */
package main.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ralrolor.evvelin.R;

/**
 * Binding for fragment_team_calendar: tabs and pages of the team calendar.
 */
public final class FragmentTeamCalendarBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it stays private while the child views are
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after all six child lookups have returned non-null views, so
   * none of the public fields is ever null.
   */
  private FragmentTeamCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextView filterLabel, @NonNull LinearLayout layoutContainer, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterLabel = filterLabel;
    this.layoutContainer = layoutContainer;
    this.swipeRefresh = swipeRefresh;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false because LayoutInflater would otherwise return the parent rather
    // than the layout's root, and bind needs the root itself; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_team_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the missing view. Lookups run in a fixed order and stop at the first miss;
    // a layout lacking both tabs and view_pager, for example, reports tabs.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTeamCalendarBinding((LinearLayout) rootView, backButton, filterLabel, layoutContainer, swipeRefresh, tabs, viewPager);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
