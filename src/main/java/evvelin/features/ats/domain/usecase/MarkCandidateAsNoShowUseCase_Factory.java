/*
 * Provides MarkCandidateAsNoShowUseCase objects for dependency injection. Each get resolves a
 * coroutine dispatcher and an interview repository from the stored providers, in that order, and
 * passes them to the use case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MarkCandidateAsNoShowUseCase_Factory implements Provider<MarkCandidateAsNoShowUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public MarkCandidateAsNoShowUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    // The providers are kept as they are, so building this factory resolves nothing, and every get
    // call queries them again.
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public MarkCandidateAsNoShowUseCase get() {
    // The use case is never reused: this line constructs a new instance each time from freshly
    // resolved dependencies.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static MarkCandidateAsNoShowUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new MarkCandidateAsNoShowUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * newInstance lets callers that already hold the two dependencies build the use case directly,
   * without going through any provider.
   */
  public static MarkCandidateAsNoShowUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new MarkCandidateAsNoShowUseCase(dispatcher, interviewRepository);
  }
}
