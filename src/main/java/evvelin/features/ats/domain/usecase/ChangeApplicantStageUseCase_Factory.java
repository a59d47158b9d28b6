package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import im.a_2;

import in.z_2;

/**
 * Returns a fresh ChangeApplicantStageUseCase on every get() call; no instance is kept.
 */
public final class ChangeApplicantStageUseCase_Factory implements a_2<ChangeApplicantStageUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<InterviewRepository> interviewRepositoryProvider;

  public ChangeApplicantStageUseCase_Factory(a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public ChangeApplicantStageUseCase get() {
    // Both providers are read each time, the dispatcher before the repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static ChangeApplicantStageUseCase_Factory create(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    return new ChangeApplicantStageUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * Builds straight from ready values and does not touch any provider.
   */
  public static ChangeApplicantStageUseCase newInstance(z_2 dispatcher,
      InterviewRepository interviewRepository) {
    return new ChangeApplicantStageUseCase(dispatcher, interviewRepository);
  }
}
