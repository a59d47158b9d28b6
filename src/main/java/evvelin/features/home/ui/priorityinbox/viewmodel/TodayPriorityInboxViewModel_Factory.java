/*
 * Builds TodayPriorityInboxViewModel objects from seven providers: the Application, the home and
 * session interactors, analytics, the event bus, the notification UI mapper and the notification
 * event handler. The constructor and create only store the providers. The get method resolves all
 * seven when called, and newInstance passes them to the view model constructor in that same order.
 * Unlike the upcoming factory, this one takes an Application and lists the home interactor before
 * the session interactor.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel;

import android.app.Application;

import evvelin.features.home.domain.interactor.HomeInteractor;
import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper;
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler;
import evvelin.libraries.analytics.core.Analytics;
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import javax.inject.Provider;

public final class TodayPriorityInboxViewModel_Factory implements Provider {
  private final Provider<Application> applicationProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FTEventBus> ftEventBusProvider;

  private final Provider<PriorityNotificationUIMapper> uiMapperProvider;

  private final Provider<PriorityNotificationEventHandler> eventHandlerProvider;

  public TodayPriorityInboxViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<Analytics> analyticsProvider, Provider<FTEventBus> ftEventBusProvider,
      Provider<PriorityNotificationUIMapper> uiMapperProvider,
      Provider<PriorityNotificationEventHandler> eventHandlerProvider) {
    // Each provider is kept in a final field, so the set of providers is fixed for the factory's
    // lifetime.
    this.applicationProvider = applicationProvider;
    this.homeInteractorProvider = homeInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.ftEventBusProvider = ftEventBusProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public TodayPriorityInboxViewModel get() {
    // Java evaluates these get calls left to right, so the application is resolved first and the
    // event handler last. Each call yields a new view model.
    return newInstance(applicationProvider.get(), homeInteractorProvider.get(), sessionInteractorProvider.get(), analyticsProvider.get(), ftEventBusProvider.get(), uiMapperProvider.get(), eventHandlerProvider.get());
  }

  public static TodayPriorityInboxViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<Analytics> analyticsProvider, Provider<FTEventBus> ftEventBusProvider,
      Provider<PriorityNotificationUIMapper> uiMapperProvider,
      Provider<PriorityNotificationEventHandler> eventHandlerProvider) {
    return new TodayPriorityInboxViewModel_Factory(applicationProvider, homeInteractorProvider, sessionInteractorProvider, analyticsProvider, ftEventBusProvider, uiMapperProvider, eventHandlerProvider);
  }

  /**
   * Lets callers build the view model directly from resolved values without going through
   * providers.
   */
  public static TodayPriorityInboxViewModel newInstance(Application application,
      HomeInteractor homeInteractor, SessionInteractor sessionInteractor, Analytics analytics,
      FTEventBus ftEventBus, PriorityNotificationUIMapper uiMapper,
      PriorityNotificationEventHandler eventHandler) {
    // Arguments are positional: the home interactor precedes the session interactor here, the
    // reverse of UpcomingPriorityInboxViewModel_Factory, so calls copied between the two factories
    // must be reordered.
    return new TodayPriorityInboxViewModel(application, homeInteractor, sessionInteractor, analytics, ftEventBus, uiMapper, eventHandler);
  }
}
