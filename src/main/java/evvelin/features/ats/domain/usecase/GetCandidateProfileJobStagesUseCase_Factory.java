package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import im.a_2;

import in.z_2;

/**
 * Creates a new GetCandidateProfileJobStagesUseCase on every get() call; no instance is kept.
 */
public final class GetCandidateProfileJobStagesUseCase_Factory implements a_2<GetCandidateProfileJobStagesUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<InterviewRepository> interviewRepositoryProvider;

  public GetCandidateProfileJobStagesUseCase_Factory(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetCandidateProfileJobStagesUseCase get() {
    // Both providers are read each time, the dispatcher before the repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetCandidateProfileJobStagesUseCase_Factory create(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    return new GetCandidateProfileJobStagesUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * Builds straight from ready values and does not touch any provider.
   */
  public static GetCandidateProfileJobStagesUseCase newInstance(z_2 dispatcher,
      InterviewRepository interviewRepository) {
    return new GetCandidateProfileJobStagesUseCase(dispatcher, interviewRepository);
  }
}
