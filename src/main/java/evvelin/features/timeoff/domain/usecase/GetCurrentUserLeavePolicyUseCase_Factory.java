/*
 * Provider that builds a GetCurrentUserLeavePolicyUseCase. It is the only factory here that needs
 * three dependencies: a UserRepository provider, a TimeOffRepository provider and a
 * CoroutineDispatcher provider. get reads them in that order, one value each per call, and passes
 * them to newInstance, which creates a new use case.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;
import evvelin.libraries.common.business.data.repository.user.UserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentUserLeavePolicyUseCase_Factory implements Provider<GetCurrentUserLeavePolicyUseCase> {
  /**
   * Unlike the other use case factories, this one also depends on the user repository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCurrentUserLeavePolicyUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCurrentUserLeavePolicyUseCase get() {
    // The argument order user, time-off, dispatcher matches newInstance and the use case
    // constructor; swapping the two repositories would not compile, since their types differ.
    return newInstance(userRepositoryProvider.get(), timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Stores the three providers without reading them.
   */
  public static GetCurrentUserLeavePolicyUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCurrentUserLeavePolicyUseCase_Factory(userRepositoryProvider, timeOffRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction from already-built dependencies, in the same order as get.
   */
  public static GetCurrentUserLeavePolicyUseCase newInstance(UserRepository userRepository,
      TimeOffRepository timeOffRepository, CoroutineDispatcher dispatcher) {
    return new GetCurrentUserLeavePolicyUseCase(userRepository, timeOffRepository, dispatcher);
  }
}
