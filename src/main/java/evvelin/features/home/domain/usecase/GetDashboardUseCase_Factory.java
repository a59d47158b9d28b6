/*
 * Creates GetDashboardUseCase from a HomeRepository and a CoroutineDispatcher. create() returns a
 * new factory holding both providers. get() resolves the repository and then the dispatcher, and
 * passes them to newInstance, which constructs a new use case on each call.
 */
package evvelin.features.home.domain.usecase;

import evvelin.features.home.data.repository.HomeRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetDashboardUseCase_Factory implements Provider<GetDashboardUseCase> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDashboardUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDashboardUseCase get() {
    // If either provider throws, no use case is built and the exception reaches the caller of
    // get().
    return newInstance(homeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetDashboardUseCase_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDashboardUseCase_Factory(homeRepositoryProvider, dispatcherProvider);
  }

  public static GetDashboardUseCase newInstance(HomeRepository homeRepository,
      CoroutineDispatcher dispatcher) {
    return new GetDashboardUseCase(homeRepository, dispatcher);
  }
}
