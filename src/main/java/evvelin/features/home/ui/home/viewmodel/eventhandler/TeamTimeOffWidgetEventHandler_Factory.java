package evvelin.features.home.ui.home.viewmodel.eventhandler;

import evvelin.libraries.analytics.core.Analytics;

import im.a_2;

public final class TeamTimeOffWidgetEventHandler_Factory implements a_2 {
    private final a_2<Analytics> analyticsProvider;

    public TeamTimeOffWidgetEventHandler_Factory(a_2<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static TeamTimeOffWidgetEventHandler_Factory create(a_2<Analytics> analyticsProvider) {
        return new TeamTimeOffWidgetEventHandler_Factory(analyticsProvider);
    }

    /**
     * Analytics is the only dependency, and each get call builds a new handler from it.
     */
    public static TeamTimeOffWidgetEventHandler newInstance(Analytics analytics) {
        return new TeamTimeOffWidgetEventHandler(analytics);
    }

    @Override
    public TeamTimeOffWidgetEventHandler get() {
        return newInstance(this.analyticsProvider.get());
    }
}
