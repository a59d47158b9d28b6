/*
 * Creates GetPriorityNotificationsUseCase from a HomeRepository and a CoroutineDispatcher; it fits
 * the provider that GetDashboardPriorityNotificationsUseCase_Factory takes. create() stores both
 * providers. get() resolves the repository and then the dispatcher, and constructs a new use case
 * through newInstance.
 */
package evvelin.features.home.domain.usecase;

import evvelin.features.home.data.repository.HomeRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPriorityNotificationsUseCase_Factory implements Provider<GetPriorityNotificationsUseCase> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetPriorityNotificationsUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPriorityNotificationsUseCase get() {
    // Nothing is cached, so each call asks both providers again and returns a distinct instance.
    return newInstance(homeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetPriorityNotificationsUseCase_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetPriorityNotificationsUseCase_Factory(homeRepositoryProvider, dispatcherProvider);
  }

  public static GetPriorityNotificationsUseCase newInstance(HomeRepository homeRepository,
      CoroutineDispatcher dispatcher) {
    return new GetPriorityNotificationsUseCase(homeRepository, dispatcher);
  }
}
