/*
 * Provides GetCandidateProfileUseCase objects to the injector. It holds providers for a coroutine
 * dispatcher and an interview repository, resolves both whenever get runs, and feeds them into the
 * use case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCandidateProfileUseCase_Factory implements Provider<GetCandidateProfileUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetCandidateProfileUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetCandidateProfileUseCase get() {
    // The dispatcher is resolved before the repository, matching the constructor's parameter
    // order. Every call yields a separate new instance.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetCandidateProfileUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // create only wraps the two providers. Any failure in resolving them surfaces later, on the
    // first get.
    return new GetCandidateProfileUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static GetCandidateProfileUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetCandidateProfileUseCase(dispatcher, interviewRepository);
  }
}
