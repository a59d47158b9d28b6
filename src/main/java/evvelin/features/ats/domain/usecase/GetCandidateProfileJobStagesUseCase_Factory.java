/*
 * Creates GetCandidateProfileJobStagesUseCase instances for injection. The two stored providers
 * are asked for a coroutine dispatcher and an interview repository each time get is called, and
 * newInstance turns that pair into a new use case.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCandidateProfileJobStagesUseCase_Factory implements Provider<GetCandidateProfileJobStagesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetCandidateProfileJobStagesUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetCandidateProfileJobStagesUseCase get() {
    // Each use case is independent: both dependencies are looked up again on every call, and
    // nothing is kept in this factory.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetCandidateProfileJobStagesUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new GetCandidateProfileJobStagesUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * newInstance skips the providers entirely, so callers that already hold a dispatcher and a
   * repository can build the use case directly.
   */
  public static GetCandidateProfileJobStagesUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetCandidateProfileJobStagesUseCase(dispatcher, interviewRepository);
  }
}
