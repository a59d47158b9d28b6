/*
 * Supplies ApproveLeaveRequestUseCase objects built from a CommonTimeOffRepository and a
 * CoroutineDispatcher, each taken from its own provider. The providers are only stored when this
 * object is made; each get call reads both and hands them to newInstance, which builds a new use
 * case every time.
 */
package evvelin.libraries.common.business.domain.usecase.timeoff;

import evvelin.libraries.common.business.data.repository.timeoff.CommonTimeOffRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApproveLeaveRequestUseCase_Factory implements Provider<ApproveLeaveRequestUseCase> {
  private final Provider<CommonTimeOffRepository> timeOffRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApproveLeaveRequestUseCase_Factory(
      Provider<CommonTimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApproveLeaveRequestUseCase get() {
    // The repository is read first and the dispatcher second, the same order the use case
    // constructor expects.
    return newInstance(timeOffRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Stores the same two providers as the constructor, without reading either.
   */
  public static ApproveLeaveRequestUseCase_Factory create(
      Provider<CommonTimeOffRepository> timeOffRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApproveLeaveRequestUseCase_Factory(timeOffRepositoryProvider, dispatcherProvider);
  }

  public static ApproveLeaveRequestUseCase newInstance(CommonTimeOffRepository timeOffRepository,
      CoroutineDispatcher dispatcher) {
    return new ApproveLeaveRequestUseCase(timeOffRepository, dispatcher);
  }
}
