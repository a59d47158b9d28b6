/*
 * Supplies CancelInterviewUseCase objects for dependency injection. It keeps one provider per
 * constructor argument, and each get call pulls a coroutine dispatcher and an interview repository
 * from them and hands both to the use case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CancelInterviewUseCase_Factory implements Provider<CancelInterviewUseCase> {
  /**
   * This provider is queried on every get rather than once, so each use case receives whatever
   * dispatcher the provider returns at that moment.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public CancelInterviewUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public CancelInterviewUseCase get() {
    // The dispatcher is fetched before the repository. Nothing is cached, so two calls build two
    // separate use case objects.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static CancelInterviewUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new CancelInterviewUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static CancelInterviewUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new CancelInterviewUseCase(dispatcher, interviewRepository);
  }
}
