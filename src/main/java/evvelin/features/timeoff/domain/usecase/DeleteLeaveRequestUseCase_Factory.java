/*
 * Provider that builds a DeleteLeaveRequestUseCase. The constructor, or create, stores a
 * repository provider and a dispatcher provider. Each get draws one TimeOffRepository and one
 * CoroutineDispatcher from them and passes both to newInstance, which returns a new use case.
 */
package evvelin.features.timeoff.domain.usecase;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteLeaveRequestUseCase_Factory implements Provider<DeleteLeaveRequestUseCase> {
  /**
   * Held unread until get; every get draws a fresh value from it.
   */
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteLeaveRequestUseCase_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteLeaveRequestUseCase get() {
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DeleteLeaveRequestUseCase_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteLeaveRequestUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  /**
   * Argument order must match the use case constructor: repository first, dispatcher second.
   */
  public static DeleteLeaveRequestUseCase newInstance(TimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new DeleteLeaveRequestUseCase(timeOffRepository, dispatcher);
  }
}
