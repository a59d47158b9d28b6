/*
 * Creates GetCelebrationUseCase from a HomeRepository and a CoroutineDispatcher. create() stores
 * the two providers without resolving them. get() resolves the repository and then the dispatcher,
 * and passes both to newInstance, building a new use case each time.
 */
package evvelin.features.home.domain.usecase;

import evvelin.features.home.data.repository.HomeRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCelebrationUseCase_Factory implements Provider<GetCelebrationUseCase> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCelebrationUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCelebrationUseCase get() {
    return newInstance(homeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCelebrationUseCase_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCelebrationUseCase_Factory(homeRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from already resolved values; get() is the provider-based path to this
   * same constructor call.
   */
  public static GetCelebrationUseCase newInstance(HomeRepository homeRepository,
      CoroutineDispatcher dispatcher) {
    return new GetCelebrationUseCase(homeRepository, dispatcher);
  }
}
