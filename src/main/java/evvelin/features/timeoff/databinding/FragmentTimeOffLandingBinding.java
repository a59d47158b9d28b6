/*
 * Gives typed access to the time-off landing screen: a ConstraintLayout root holding an app bar, a
 * tab row, a toolbar and a ViewPager2. The inflate overloads reach bind, which finds the four
 * children by ID in a fixed order and builds an immutable holder, or throws naming the first one
 * absent. None of the children is an included layout, so every field is a plain view.
 */
package evvelin.features.timeoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import evvelin.features.timeoff.R;

public final class FragmentTimeOffLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout timeOffLandingAppbar;

  @NonNull
  public final TabLayout timeOffLandingTab;

  @NonNull
  public final Toolbar timeOffLandingToolbar;

  @NonNull
  public final ViewPager2 timeOffLandingViewPager;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentTimeOffLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout timeOffLandingAppbar, @NonNull TabLayout timeOffLandingTab,
      @NonNull Toolbar timeOffLandingToolbar, @NonNull ViewPager2 timeOffLandingViewPager) {
    this.rootView = rootView;
    this.timeOffLandingAppbar = timeOffLandingAppbar;
    this.timeOffLandingTab = timeOffLandingTab;
    this.timeOffLandingToolbar = timeOffLandingToolbar;
    this.timeOffLandingViewPager = timeOffLandingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeOffLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeOffLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root itself, not the parent, goes to bind. addView below
    // attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_time_off_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeOffLandingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // These IDs are camelCase and equal the field names, unlike the snake_case IDs in some
      // sibling bindings.
      id = R.id.timeOffLandingAppbar;
      AppBarLayout timeOffLandingAppbar = ViewBindings.findChildViewById(rootView, id);
      if (timeOffLandingAppbar == null) {
        break missingId;
      }

      id = R.id.timeOffLandingTab;
      TabLayout timeOffLandingTab = ViewBindings.findChildViewById(rootView, id);
      if (timeOffLandingTab == null) {
        break missingId;
      }

      id = R.id.timeOffLandingToolbar;
      Toolbar timeOffLandingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (timeOffLandingToolbar == null) {
        break missingId;
      }

      id = R.id.timeOffLandingViewPager;
      ViewPager2 timeOffLandingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (timeOffLandingViewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last. A root of another type throws ClassCastException
      // instead of the missing-view message.
      return new FragmentTimeOffLandingBinding((ConstraintLayout) rootView, timeOffLandingAppbar,
          timeOffLandingTab, timeOffLandingToolbar, timeOffLandingViewPager);
    }
    // Example: if the tab row is absent, id is R.id.timeOffLandingTab, the toolbar and pager are
    // never searched, and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
