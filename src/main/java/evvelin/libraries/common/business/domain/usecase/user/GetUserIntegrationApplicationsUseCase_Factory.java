/*
 * Supplies GetUserIntegrationApplicationsUseCase objects from a UserRepository provider and a
 * CoroutineDispatcher provider. The providers are stored at construction and not touched until get
 * runs; each get call then reads both, repository first, and builds a new use case through
 * newInstance.
 */
package evvelin.libraries.common.business.domain.usecase.user;

import evvelin.libraries.common.business.data.repository.user.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserIntegrationApplicationsUseCase_Factory implements Provider<GetUserIntegrationApplicationsUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetUserIntegrationApplicationsUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetUserIntegrationApplicationsUseCase get() {
    // A new use case results from every call, because newInstance always uses the constructor and
    // nothing is kept in this object.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetUserIntegrationApplicationsUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetUserIntegrationApplicationsUseCase_Factory(userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case directly from dependencies already in hand, in the
   * repository-then-dispatcher order.
   */
  public static GetUserIntegrationApplicationsUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher dispatcher) {
    return new GetUserIntegrationApplicationsUseCase(userRepository, dispatcher);
  }
}
