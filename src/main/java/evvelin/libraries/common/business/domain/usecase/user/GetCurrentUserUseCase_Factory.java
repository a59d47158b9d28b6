/*
 * Supplies GetCurrentUserUseCase objects from a UserRepository provider and a CoroutineDispatcher
 * provider. The providers are stored at construction and read only in get, once each per call,
 * after which newInstance builds a new use case from the two results.
 */
package evvelin.libraries.common.business.domain.usecase.user;

import evvelin.libraries.common.business.data.repository.user.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentUserUseCase_Factory implements Provider<GetCurrentUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCurrentUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // The repository is read before the dispatcher, the order the constructor declares.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCurrentUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCurrentUserUseCase_Factory(userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already have both dependencies skip the providers.
   */
  public static GetCurrentUserUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher dispatcher) {
    return new GetCurrentUserUseCase(userRepository, dispatcher);
  }
}
