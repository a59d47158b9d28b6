/*
 * Provides UndoCandidateAsNoShowUseCase instances to the injector. The factory holds unresolved
 * providers for a coroutine dispatcher and an interview repository, and each get resolves both and
 * builds a new use case from the pair.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UndoCandidateAsNoShowUseCase_Factory implements Provider<UndoCandidateAsNoShowUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public UndoCandidateAsNoShowUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    // Building this factory resolves nothing; both providers are first queried when get runs.
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public UndoCandidateAsNoShowUseCase get() {
    // The dependencies are looked up again on every call, dispatcher first, and the returned use
    // case is never shared between calls.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static UndoCandidateAsNoShowUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new UndoCandidateAsNoShowUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * newInstance skips the providers, so callers that already hold both dependencies can construct
   * the use case directly.
   */
  public static UndoCandidateAsNoShowUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new UndoCandidateAsNoShowUseCase(dispatcher, interviewRepository);
  }
}
