package evvelin.features.home.ui.home.viewmodel.eventhandler;

import android.app.Application;

import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper;
import evvelin.libraries.analytics.core.Analytics;

import im.a_2;

/**
 * Builds CelebrationWidgetEventHandler, and get always returns a new handler.
 */
public final class CelebrationWidgetEventHandler_Factory implements a_2 {
    private final a_2<Analytics> analyticsProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<CelebrationHelper> celebrationHelperProvider;

    public CelebrationWidgetEventHandler_Factory(a_2<Application> applicationProvider, a_2<Analytics> analyticsProvider, a_2<CelebrationHelper> celebrationHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.analyticsProvider = analyticsProvider;
        this.celebrationHelperProvider = celebrationHelperProvider;
    }

    public static CelebrationWidgetEventHandler_Factory create(a_2<Application> applicationProvider, a_2<Analytics> analyticsProvider, a_2<CelebrationHelper> celebrationHelperProvider) {
        return new CelebrationWidgetEventHandler_Factory(applicationProvider, analyticsProvider, celebrationHelperProvider);
    }

    /**
     * The argument order of application, analytics and helper matches the handler constructor and
     * the order of create.
     */
    public static CelebrationWidgetEventHandler newInstance(Application application, Analytics analytics, CelebrationHelper celebrationHelper) {
        return new CelebrationWidgetEventHandler(application, analytics, celebrationHelper);
    }

    @Override
    public CelebrationWidgetEventHandler get() {
        // Each dependency is read from its a_2 field when get runs, not when the factory is built.
        return newInstance(this.applicationProvider.get(), this.analyticsProvider.get(), this.celebrationHelperProvider.get());
    }
}
