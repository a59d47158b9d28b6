/*
 * Builds PriorityInboxWidgetEventHandler objects as a javax.inject Provider. The constructor or
 * create stores four providers. get resolves the notifications use case, analytics, the inbox
 * mapper and the notification event handler in that order, then passes them to newInstance, which
 * calls the handler's constructor. No instance is cached, and newInstance can be used directly
 * with ready objects.
 */
package evvelin.features.home.ui.home.viewmodel.eventhandler;

import evvelin.features.home.domain.usecase.GetDashboardPriorityNotificationsUseCase;
import evvelin.features.home.ui.home.helper.mapper.PriorityInboxUIMapper;
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler;
import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

public final class PriorityInboxWidgetEventHandler_Factory implements Provider {
    /**
     * Fields are declared in a different order from the constructor parameters. What must match
     * the handler's constructor is the parameter order shared by the constructor, create,
     * newInstance and get.
     */
    private final Provider<Analytics> analyticsProvider;
    private final Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider;
    private final Provider<PriorityNotificationEventHandler> priorityNotificationEventHandlerProvider;
    private final Provider<PriorityInboxUIMapper> priorityInboxMapperProvider;

    /**
     * Stores the providers without checking them, so a null provider fails with
     * NullPointerException only when get runs.
     */
    public PriorityInboxWidgetEventHandler_Factory(Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider, Provider<Analytics> analyticsProvider, Provider<PriorityInboxUIMapper> priorityInboxMapperProvider, Provider<PriorityNotificationEventHandler> priorityNotificationEventHandlerProvider) {
        this.getDashboardPriorityNotificationsUseCaseProvider = getDashboardPriorityNotificationsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.priorityInboxMapperProvider = priorityInboxMapperProvider;
        this.priorityNotificationEventHandlerProvider = priorityNotificationEventHandlerProvider;
    }

    public static PriorityInboxWidgetEventHandler_Factory create(Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider, Provider<Analytics> analyticsProvider, Provider<PriorityInboxUIMapper> priorityInboxMapperProvider, Provider<PriorityNotificationEventHandler> priorityNotificationEventHandlerProvider) {
        return new PriorityInboxWidgetEventHandler_Factory(getDashboardPriorityNotificationsUseCaseProvider, analyticsProvider, priorityInboxMapperProvider, priorityNotificationEventHandlerProvider);
    }

    public static PriorityInboxWidgetEventHandler newInstance(GetDashboardPriorityNotificationsUseCase getDashboardPriorityNotificationsUseCase, Analytics analytics, PriorityInboxUIMapper priorityInboxUIMapper, PriorityNotificationEventHandler priorityNotificationEventHandler) {
        return new PriorityInboxWidgetEventHandler(getDashboardPriorityNotificationsUseCase, analytics, priorityInboxUIMapper, priorityNotificationEventHandler);
    }

    /**
     * With left-to-right evaluation, a provider that throws stops the ones after it. For example,
     * a failing analyticsProvider leaves the mapper and notification handler providers unasked.
     */
    @Override
    public PriorityInboxWidgetEventHandler get() {
        // Every call builds a new handler, with each dependency fetched from its Provider field at that
        // moment.
        return newInstance(this.getDashboardPriorityNotificationsUseCaseProvider.get(), this.analyticsProvider.get(), this.priorityInboxMapperProvider.get(), this.priorityNotificationEventHandlerProvider.get());
    }
}
