/*
 * Builds UpcomingPriorityInboxViewModel objects from six providers: the session and home
 * interactors, analytics, the event bus, the notification UI mapper and the notification event
 * handler. The constructor and create store the providers. The get method resolves each one when
 * called, and newInstance passes them positionally to the view model constructor. There is no
 * Application provider here, and the session interactor comes first.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel;

import evvelin.features.home.domain.interactor.HomeInteractor;
import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper;
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import javax.inject.Provider;

public final class UpcomingPriorityInboxViewModel_Factory implements Provider {
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FTEventBus> ftEventBusProvider;

  private final Provider<PriorityNotificationUIMapper> uiMapperProvider;

  private final Provider<PriorityNotificationEventHandler> eventHandlerProvider;

  public UpcomingPriorityInboxViewModel_Factory(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider, Provider<Analytics> analyticsProvider,
      Provider<FTEventBus> ftEventBusProvider,
      Provider<PriorityNotificationUIMapper> uiMapperProvider,
      Provider<PriorityNotificationEventHandler> eventHandlerProvider) {
    // The fields are final, so the providers cannot be swapped after construction.
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.homeInteractorProvider = homeInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.ftEventBusProvider = ftEventBusProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public UpcomingPriorityInboxViewModel get() {
    // The get calls run left to right, so the session interactor is resolved first and the event
    // handler last. Every call produces a new view model.
    return newInstance(sessionInteractorProvider.get(), homeInteractorProvider.get(), analyticsProvider.get(), ftEventBusProvider.get(), uiMapperProvider.get(), eventHandlerProvider.get());
  }

  public static UpcomingPriorityInboxViewModel_Factory create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider, Provider<Analytics> analyticsProvider,
      Provider<FTEventBus> ftEventBusProvider,
      Provider<PriorityNotificationUIMapper> uiMapperProvider,
      Provider<PriorityNotificationEventHandler> eventHandlerProvider) {
    return new UpcomingPriorityInboxViewModel_Factory(sessionInteractorProvider, homeInteractorProvider, analyticsProvider, ftEventBusProvider, uiMapperProvider, eventHandlerProvider);
  }

  /**
   * The mapper and event handler are the fifth and sixth arguments here but the sixth and seventh
   * in TodayPriorityInboxViewModel_Factory. The session interactor also comes before the home
   * interactor, so the argument lists of the two factories are not interchangeable.
   */
  public static UpcomingPriorityInboxViewModel newInstance(SessionInteractor sessionInteractor,
      HomeInteractor homeInteractor, Analytics analytics, FTEventBus ftEventBus,
      PriorityNotificationUIMapper uiMapper, PriorityNotificationEventHandler eventHandler) {
    return new UpcomingPriorityInboxViewModel(sessionInteractor, homeInteractor, analytics, ftEventBus, uiMapper, eventHandler);
  }
}
