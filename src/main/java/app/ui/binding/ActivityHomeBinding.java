/*
 * Inflates or wraps the home screen layout and keeps typed references to its root LinearLayout,
 * bottom navigation, navigation host container and the nested reinstall-banner binding. Both
 * inflate methods end in bind, which looks up each child by id in a fixed order. Either every view
 * is found and the binding is built, or an exception names the first id that was not found, so a
 * caller never receives a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrolor.evvelin.R;

/**
 * Binding for activity_home: the navigation host, the bottom navigation and the reinstall banner.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Wraps the banner's own root view, so the banner's children are reached through this nested
   * binding rather than directly.
   */
  @NonNull
  public final ReinstallBannerBinding reinstallBanner;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull FragmentContainerView navHostFragment, @NonNull ReinstallBannerBinding reinstallBanner) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.navHostFragment = navHostFragment;
    this.reinstallBanner = reinstallBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so that parent still supplies its layout params; when asked,
    // it is added on the next line so it is attached only once.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path; id always
    // holds the last id tried, which is the missing one whenever the block is left by a break.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.reinstall_banner;
      View reinstallBannerView = ViewBindings.findChildViewById(rootView, id);
      if (reinstallBannerView == null) {
        break missingId;
      }
      // The banner's own bind may throw in turn for a view missing inside the banner.
      ReinstallBannerBinding reinstallBanner = ReinstallBannerBinding.bind(reinstallBannerView);

      // The cast requires the layout root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomNavigation, navHostFragment, reinstallBanner);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
