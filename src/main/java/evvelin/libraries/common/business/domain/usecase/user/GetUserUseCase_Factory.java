/*
 * Supplies GetUserUseCase objects from a CoroutineDispatcher provider and a UserRepository
 * provider, the dispatcher first to follow the use case constructor. Each get call reads both
 * providers and builds a new use case, so nothing is cached here.
 */
package evvelin.libraries.common.business.domain.usecase.user;

import evvelin.libraries.common.business.data.repository.user.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserUseCase_Factory implements Provider<GetUserUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserUseCase get() {
    // The dispatcher is fetched before the repository, since Java evaluates arguments left to
    // right.
    return newInstance(dispatcherProvider.get(), userRepositoryProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetUserUseCase_Factory(dispatcherProvider, userRepositoryProvider);
  }

  /**
   * Skips the providers when both dependencies are already at hand.
   */
  public static GetUserUseCase newInstance(CoroutineDispatcher dispatcher,
      UserRepository userRepository) {
    return new GetUserUseCase(dispatcher, userRepository);
  }
}
