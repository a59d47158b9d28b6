/*
 * Builds CelebrationWidgetEventHandler objects as a javax.inject Provider. The constructor or
 * create stores three providers, and get reads the application, analytics and helper from them and
 * passes them to newInstance, which calls the handler's constructor. newInstance can also take
 * ready objects directly.
 */
package evvelin.features.home.ui.home.viewmodel.eventhandler;

import android.app.Application;

import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper;
import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

public final class CelebrationWidgetEventHandler_Factory implements Provider {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CelebrationHelper> celebrationHelperProvider;

    /**
     * Parameters come in application, analytics, helper order, unlike the field order, and create,
     * newInstance and get all keep this order.
     */
    public CelebrationWidgetEventHandler_Factory(Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider, Provider<CelebrationHelper> celebrationHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.analyticsProvider = analyticsProvider;
        this.celebrationHelperProvider = celebrationHelperProvider;
    }

    public static CelebrationWidgetEventHandler_Factory create(Provider<Application> applicationProvider, Provider<Analytics> analyticsProvider, Provider<CelebrationHelper> celebrationHelperProvider) {
        return new CelebrationWidgetEventHandler_Factory(applicationProvider, analyticsProvider, celebrationHelperProvider);
    }

    public static CelebrationWidgetEventHandler newInstance(Application application, Analytics analytics, CelebrationHelper celebrationHelper) {
        return new CelebrationWidgetEventHandler(application, analytics, celebrationHelper);
    }

    /**
     * Arguments are evaluated left to right, so if analyticsProvider throws,
     * celebrationHelperProvider is never asked and no handler is built.
     */
    @Override
    public CelebrationWidgetEventHandler get() {
        // Each dependency is read from its Provider field when get runs, not when the factory is built.
        return newInstance(this.applicationProvider.get(), this.analyticsProvider.get(), this.celebrationHelperProvider.get());
    }
}
