/*
 * Assembles GetDashboardWidgetDatasUseCase from three other use cases (priority notifications,
 * team time off, celebration), a SessionInteractor and a CoroutineDispatcher. Unlike
 * GetAllWidgetDataUseCase_Factory, it takes no HomeRepository itself. create() stores all five
 * providers, and get() resolves them in constructor order before passing them to newInstance. With
 * the shown use-case factories as providers, a single get() builds the priority, time-off and
 * celebration use cases afresh. Each of those asks for its own repository or inner use case, and
 * its own dispatcher.
 */
package evvelin.features.home.domain.usecase;

import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetDashboardWidgetDatasUseCase_Factory implements Provider<GetDashboardWidgetDatasUseCase> {
  private final Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider;

  private final Provider<GetTeamTimeOffUseCase> getTeamTimeOffUseCaseProvider;

  private final Provider<GetCelebrationUseCase> getCelebrationUseCaseProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  /**
   * This provider is resolved separately from the dispatchers the nested use cases obtain through
   * their own providers.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDashboardWidgetDatasUseCase_Factory(
      Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider,
      Provider<GetTeamTimeOffUseCase> getTeamTimeOffUseCaseProvider,
      Provider<GetCelebrationUseCase> getCelebrationUseCaseProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getDashboardPriorityNotificationsUseCaseProvider = getDashboardPriorityNotificationsUseCaseProvider;
    this.getTeamTimeOffUseCaseProvider = getTeamTimeOffUseCaseProvider;
    this.getCelebrationUseCaseProvider = getCelebrationUseCaseProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDashboardWidgetDatasUseCase get() {
    // Each of the five providers is asked once per call, left to right; a throw in an early one
    // skips the later ones.
    return newInstance(getDashboardPriorityNotificationsUseCaseProvider.get(), getTeamTimeOffUseCaseProvider.get(), getCelebrationUseCaseProvider.get(), sessionInteractorProvider.get(), dispatcherProvider.get());
  }

  public static GetDashboardWidgetDatasUseCase_Factory create(
      Provider<GetDashboardPriorityNotificationsUseCase> getDashboardPriorityNotificationsUseCaseProvider,
      Provider<GetTeamTimeOffUseCase> getTeamTimeOffUseCaseProvider,
      Provider<GetCelebrationUseCase> getCelebrationUseCaseProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDashboardWidgetDatasUseCase_Factory(getDashboardPriorityNotificationsUseCaseProvider, getTeamTimeOffUseCaseProvider, getCelebrationUseCaseProvider, sessionInteractorProvider, dispatcherProvider);
  }

  /**
   * Values must follow constructor order: priority notifications, team time off, celebration,
   * session interactor, dispatcher.
   */
  public static GetDashboardWidgetDatasUseCase newInstance(
      GetDashboardPriorityNotificationsUseCase getDashboardPriorityNotificationsUseCase,
      GetTeamTimeOffUseCase getTeamTimeOffUseCase, GetCelebrationUseCase getCelebrationUseCase,
      SessionInteractor sessionInteractor, CoroutineDispatcher dispatcher) {
    return new GetDashboardWidgetDatasUseCase(getDashboardPriorityNotificationsUseCase, getTeamTimeOffUseCase, getCelebrationUseCase, sessionInteractor, dispatcher);
  }
}
