/*
 * Builds TeamTimeOffWidgetEventHandler objects as a javax.inject Provider, each from the Analytics
 * value returned by its single stored provider. newInstance takes an Analytics directly.
 */
package evvelin.features.home.ui.home.viewmodel.eventhandler;

import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

public final class TeamTimeOffWidgetEventHandler_Factory implements Provider {
    private final Provider<Analytics> analyticsProvider;

    public TeamTimeOffWidgetEventHandler_Factory(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static TeamTimeOffWidgetEventHandler_Factory create(Provider<Analytics> analyticsProvider) {
        return new TeamTimeOffWidgetEventHandler_Factory(analyticsProvider);
    }

    public static TeamTimeOffWidgetEventHandler newInstance(Analytics analytics) {
        return new TeamTimeOffWidgetEventHandler(analytics);
    }

    /**
     * No instance is kept, so every call builds a new handler and asks analyticsProvider again.
     */
    @Override
    public TeamTimeOffWidgetEventHandler get() {
        return newInstance(this.analyticsProvider.get());
    }
}
