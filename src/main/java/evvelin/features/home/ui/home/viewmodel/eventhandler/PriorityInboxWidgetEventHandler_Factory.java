package evvelin.features.home.ui.home.viewmodel.eventhandler;

import evvelin.features.home.domain.usecase.GetDashboardPriorityNotificationsUseCase;
import evvelin.features.home.ui.home.helper.mapper.PriorityInboxUIMapper;
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler;
import evvelin.libraries.analytics.core.Analytics;

import im.a_2;

/**
 * Builds PriorityInboxWidgetEventHandler from a use case, analytics, a UI mapper and a
 * notification event handler.
 */
public final class PriorityInboxWidgetEventHandler_Factory implements a_2 {
    private final a_2<Analytics> analyticsProvider;
    private final a_2<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider;
    private final a_2<PriorityNotificationEventHandler> priorityNotificationEventHandlerProvider;
    /**
     * Holds the PriorityInboxUIMapper source. The field name leaves out UI, but the type is the
     * mapper that goes third to the handler.
     */
    private final a_2<PriorityInboxUIMapper> priorityInboxMapperProvider;

    /**
     * The order is use case, analytics, mapper, then notification handler. It differs from the
     * field declaration order, and create and newInstance keep this same order.
     */
    public PriorityInboxWidgetEventHandler_Factory(a_2<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider, a_2<Analytics> analyticsProvider, a_2<PriorityInboxUIMapper> priorityInboxMapperProvider, a_2<PriorityNotificationEventHandler> priorityNotificationEventHandlerProvider) {
        this.getDashboardPriorityNotificationsUseCaseProvider = getDashboardPriorityNotificationsUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.priorityInboxMapperProvider = priorityInboxMapperProvider;
        this.priorityNotificationEventHandlerProvider = priorityNotificationEventHandlerProvider;
    }

    public static PriorityInboxWidgetEventHandler_Factory create(a_2<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider, a_2<Analytics> analyticsProvider, a_2<PriorityInboxUIMapper> priorityInboxMapperProvider, a_2<PriorityNotificationEventHandler> priorityNotificationEventHandlerProvider) {
        return new PriorityInboxWidgetEventHandler_Factory(getDashboardPriorityNotificationsUseCaseProvider, analyticsProvider, priorityInboxMapperProvider, priorityNotificationEventHandlerProvider);
    }

    public static PriorityInboxWidgetEventHandler newInstance(GetDashboardPriorityNotificationsUseCase getDashboardPriorityNotificationsUseCase, Analytics analytics, PriorityInboxUIMapper priorityInboxUIMapper, PriorityNotificationEventHandler priorityNotificationEventHandler) {
        return new PriorityInboxWidgetEventHandler(getDashboardPriorityNotificationsUseCase, analytics, priorityInboxUIMapper, priorityNotificationEventHandler);
    }

    @Override
    public PriorityInboxWidgetEventHandler get() {
        // Every call builds a new handler, with each dependency fetched from its a_2 field at that
        // moment.
        return newInstance(this.getDashboardPriorityNotificationsUseCaseProvider.get(), this.analyticsProvider.get(), this.priorityInboxMapperProvider.get(), this.priorityNotificationEventHandlerProvider.get());
    }
}
