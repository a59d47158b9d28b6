package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import im.a_2;

import in.z_2;

/**
 * Returns a fresh GetCandidateRejectReasonUseCase on every get() call; no instance is kept.
 */
public final class GetCandidateRejectReasonUseCase_Factory implements a_2<GetCandidateRejectReasonUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<InterviewRepository> interviewRepositoryProvider;

  public GetCandidateRejectReasonUseCase_Factory(a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetCandidateRejectReasonUseCase get() {
    // Both providers are read each time, the dispatcher before the repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetCandidateRejectReasonUseCase_Factory create(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    return new GetCandidateRejectReasonUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * Builds straight from ready values and does not touch any provider.
   */
  public static GetCandidateRejectReasonUseCase newInstance(z_2 dispatcher,
      InterviewRepository interviewRepository) {
    return new GetCandidateRejectReasonUseCase(dispatcher, interviewRepository);
  }
}
