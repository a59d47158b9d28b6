package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import im.a_2;

import in.z_2;

/**
 * Builds a new SaveInterviewUseCase on every get() call; nothing is cached here.
 */
public final class SaveInterviewUseCase_Factory implements a_2<SaveInterviewUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<InterviewRepository> interviewRepositoryProvider;

  public SaveInterviewUseCase_Factory(a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public SaveInterviewUseCase get() {
    // Both providers are read on each call, the dispatcher first, then the repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static SaveInterviewUseCase_Factory create(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    return new SaveInterviewUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * Builds straight from ready values and does not touch any provider.
   */
  public static SaveInterviewUseCase newInstance(z_2 dispatcher,
      InterviewRepository interviewRepository) {
    return new SaveInterviewUseCase(dispatcher, interviewRepository);
  }
}
