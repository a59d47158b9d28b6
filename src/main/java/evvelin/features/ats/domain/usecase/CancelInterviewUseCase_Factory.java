package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import im.a_2;

import in.z_2;

/**
 * Builds a new CancelInterviewUseCase on every get() call; nothing is cached here.
 */
public final class CancelInterviewUseCase_Factory implements a_2<CancelInterviewUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<InterviewRepository> interviewRepositoryProvider;

  public CancelInterviewUseCase_Factory(a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public CancelInterviewUseCase get() {
    // Both providers are read on each call, the dispatcher first, then the repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static CancelInterviewUseCase_Factory create(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    return new CancelInterviewUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * Builds straight from ready values and does not touch any provider.
   */
  public static CancelInterviewUseCase newInstance(z_2 dispatcher,
      InterviewRepository interviewRepository) {
    return new CancelInterviewUseCase(dispatcher, interviewRepository);
  }
}
