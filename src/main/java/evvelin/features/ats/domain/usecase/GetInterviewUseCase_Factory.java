/*
 * Supplies GetInterviewUseCase for injection. It keeps unresolved providers for a coroutine
 * dispatcher and an interview repository, and on every get it resolves both and builds a new use
 * case from them.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInterviewUseCase_Factory implements Provider<GetInterviewUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetInterviewUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetInterviewUseCase get() {
    // The dispatcher provider is queried before the repository provider. The result is a new
    // object each time, never a shared one.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetInterviewUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new GetInterviewUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * newInstance is the single place that calls the constructor, so both get and any direct caller
   * build the use case the same way.
   */
  public static GetInterviewUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetInterviewUseCase(dispatcher, interviewRepository);
  }
}
