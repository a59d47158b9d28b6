/*
 * Supplies GetCurrentUserGroupsUseCase objects from a CoroutineDispatcher provider and a
 * UserRepository provider. Here the dispatcher comes first in every signature, unlike some sibling
 * factories, because the use case constructor takes it first. Each get call reads both providers
 * and builds a new use case.
 */
package evvelin.libraries.common.business.domain.usecase.user;

import evvelin.libraries.common.business.data.repository.user.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentUserGroupsUseCase_Factory implements Provider<GetCurrentUserGroupsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GetCurrentUserGroupsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetCurrentUserGroupsUseCase get() {
    // The dispatcher is fetched before the repository; swapping the arguments would not compile,
    // because the two types differ.
    return newInstance(dispatcherProvider.get(), userRepositoryProvider.get());
  }

  public static GetCurrentUserGroupsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetCurrentUserGroupsUseCase_Factory(dispatcherProvider, userRepositoryProvider);
  }

  /**
   * Takes the dispatcher first, mirroring the constructor.
   */
  public static GetCurrentUserGroupsUseCase newInstance(CoroutineDispatcher dispatcher,
      UserRepository userRepository) {
    return new GetCurrentUserGroupsUseCase(dispatcher, userRepository);
  }
}
