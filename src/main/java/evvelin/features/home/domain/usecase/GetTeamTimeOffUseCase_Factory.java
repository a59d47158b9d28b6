/*
 * Creates GetTeamTimeOffUseCase from a HomeRepository and a CoroutineDispatcher. create() stores
 * both providers. get() resolves the repository and then the dispatcher and hands them to
 * newInstance, building a new use case on each call. GetDashboardWidgetDatasUseCase_Factory takes
 * a provider of this use case.
 */
package evvelin.features.home.domain.usecase;

import evvelin.features.home.data.repository.HomeRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTeamTimeOffUseCase_Factory implements Provider<GetTeamTimeOffUseCase> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetTeamTimeOffUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetTeamTimeOffUseCase get() {
    // The repository is asked first, so a failure there leaves the dispatcher provider untouched.
    return newInstance(homeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetTeamTimeOffUseCase_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetTeamTimeOffUseCase_Factory(homeRepositoryProvider, dispatcherProvider);
  }

  public static GetTeamTimeOffUseCase newInstance(HomeRepository homeRepository,
      CoroutineDispatcher dispatcher) {
    return new GetTeamTimeOffUseCase(homeRepository, dispatcher);
  }
}
