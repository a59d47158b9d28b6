/*
 * Declares a single injection method that takes a RecentlyVisitedFragment instance.
 */
package evvelin.hris.listeners;

import com.ralrolor.evvelin.hris.fragment.RecentlyVisitedFragment;

public interface RecentlyVisitedFragmentInjector {
    void injectRecentlyVisitedFragment(RecentlyVisitedFragment recentlyVisitedFragment);
}
