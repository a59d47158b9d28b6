/*
 * Builds ChangeApplicantStageUseCase on demand from two injected providers. When get is called, it
 * resolves a coroutine dispatcher and an interview repository, then constructs the use case with
 * them through newInstance.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChangeApplicantStageUseCase_Factory implements Provider<ChangeApplicantStageUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public ChangeApplicantStageUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public ChangeApplicantStageUseCase get() {
    // Each call resolves both providers anew and returns a freshly constructed use case. Any reuse
    // of one instance must come from whoever wraps this provider.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static ChangeApplicantStageUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // create only stores the providers; no dependency is resolved until get runs.
    return new ChangeApplicantStageUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static ChangeApplicantStageUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new ChangeApplicantStageUseCase(dispatcher, interviewRepository);
  }
}
