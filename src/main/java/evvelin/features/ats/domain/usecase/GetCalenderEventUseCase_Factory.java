package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import im.a_2;

import in.z_2;

/**
 * Returns a fresh GetCalenderEventUseCase on every get() call; no instance is kept.
 */
public final class GetCalenderEventUseCase_Factory implements a_2<GetCalenderEventUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<InterviewRepository> interviewRepositoryProvider;

  public GetCalenderEventUseCase_Factory(a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetCalenderEventUseCase get() {
    // Both providers are read each time, the dispatcher before the repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetCalenderEventUseCase_Factory create(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    return new GetCalenderEventUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * Builds straight from ready values and does not touch any provider.
   */
  public static GetCalenderEventUseCase newInstance(z_2 dispatcher,
      InterviewRepository interviewRepository) {
    return new GetCalenderEventUseCase(dispatcher, interviewRepository);
  }
}
