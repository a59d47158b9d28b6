/*
 * Assembles GetAllWidgetDataUseCase from four dependencies: HomeRepository, SessionInteractor,
 * GetDashboardPriorityNotificationsUseCase and a CoroutineDispatcher. Each is held as a provider
 * and resolved only when get() runs, in constructor-parameter order, then passed to newInstance.
 * If the priority-notifications provider is GetDashboardPriorityNotificationsUseCase_Factory,
 * resolving it in turn asks for a GetPriorityNotificationsUseCase and a dispatcher, so one get()
 * can build a chain of objects.
 */
package evvelin.features.home.domain.usecase;

import evvelin.features.home.data.repository.HomeRepository;
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAllWidgetDataUseCase_Factory implements Provider<GetAllWidgetDataUseCase> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAllWidgetDataUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.getDashboardPriorityNotificationsUseCaseProvider = getDashboardPriorityNotificationsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAllWidgetDataUseCase get() {
    // Resolves all four providers on every call, so each get() yields a new use case and asks each
    // provider once.
    return newInstance(homeRepositoryProvider.get(), sessionInteractorProvider.get(), getDashboardPriorityNotificationsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GetAllWidgetDataUseCase_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAllWidgetDataUseCase_Factory(homeRepositoryProvider, sessionInteractorProvider, getDashboardPriorityNotificationsUseCaseProvider, dispatcherProvider);
  }

  /**
   * The four values must follow the GetAllWidgetDataUseCase constructor order: repository, session
   * interactor, priority use case, dispatcher.
   */
  public static GetAllWidgetDataUseCase newInstance(HomeRepository homeRepository,
      SessionInteractor sessionInteractor,
      GetDashboardPriorityNotificationsUseCase getDashboardPriorityNotificationsUseCase,
      CoroutineDispatcher dispatcher) {
    return new GetAllWidgetDataUseCase(homeRepository, sessionInteractor, getDashboardPriorityNotificationsUseCase, dispatcher);
  }
}
