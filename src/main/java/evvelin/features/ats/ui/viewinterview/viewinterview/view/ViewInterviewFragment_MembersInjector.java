/*
 * Fills the fragment's analytics field from an Analytics provider. injectMembers reads the
 * provider once per call and passes the value to injectAnalytics, which writes it straight into
 * the field.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view;

import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ViewInterviewFragment_MembersInjector implements MembersInjector<ViewInterviewFragment> {
    private final Provider<Analytics> analyticsProvider;

    public ViewInterviewFragment_MembersInjector(Provider<Analytics> provider) {
        this.analyticsProvider = provider;
    }

    public static MembersInjector<ViewInterviewFragment> create(Provider<Analytics> provider) {
        return new ViewInterviewFragment_MembersInjector(provider);
    }

    public void injectMembers(ViewInterviewFragment viewInterviewFragment) {
        injectAnalytics(viewInterviewFragment, this.analyticsProvider.get());
    }

    /**
     * Assigns the field directly rather than through a setter, so the fragment's analytics field
     * must stay visible to this package.
     */
    public static void injectAnalytics(ViewInterviewFragment viewInterviewFragment, Analytics analytics) {
        viewInterviewFragment.analytics = analytics;
    }
}
