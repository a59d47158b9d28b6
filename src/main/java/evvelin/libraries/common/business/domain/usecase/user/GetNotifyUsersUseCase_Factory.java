/*
 * Supplies GetNotifyUsersUseCase objects, taking a CoroutineDispatcher and a UserRepository from
 * stored providers. The dispatcher comes first throughout, following the use case constructor.
 * Each get call reads both providers at that moment and builds a new use case.
 */
package evvelin.libraries.common.business.domain.usecase.user;

import evvelin.libraries.common.business.data.repository.user.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNotifyUsersUseCase_Factory implements Provider<GetNotifyUsersUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetNotifyUsersUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetNotifyUsersUseCase get() {
    // Both providers are consulted again on every call, so any sharing of the dispatcher or
    // repository is decided by those providers.
    return newInstance(dispatcherProvider.get(), userRepositoryProvider.get());
  }

  public static GetNotifyUsersUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetNotifyUsersUseCase_Factory(dispatcherProvider, userRepositoryProvider);
  }

  public static GetNotifyUsersUseCase newInstance(CoroutineDispatcher dispatcher,
      UserRepository userRepository) {
    return new GetNotifyUsersUseCase(dispatcher, userRepository);
  }
}
