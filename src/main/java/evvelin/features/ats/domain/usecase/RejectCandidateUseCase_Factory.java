/*
 * Creates RejectCandidateUseCase on request for the injector. It stores providers for a coroutine
 * dispatcher and an interview repository, then on each get resolves both and hands them to the use
 * case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RejectCandidateUseCase_Factory implements Provider<RejectCandidateUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public RejectCandidateUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public RejectCandidateUseCase get() {
    // The dispatcher is resolved before the repository, mirroring the constructor's parameter
    // order, and every call returns a separate new object.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static RejectCandidateUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // create only wraps the two providers; nothing is resolved until get is called, so errors from
    // the providers appear there.
    return new RejectCandidateUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static RejectCandidateUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new RejectCandidateUseCase(dispatcher, interviewRepository);
  }
}
