/*
 * Produces SaveInterviewUseCase objects for injection. On every get it asks the stored providers
 * for a coroutine dispatcher and an interview repository, then passes that pair to newInstance,
 * which calls the use case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveInterviewUseCase_Factory implements Provider<SaveInterviewUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public SaveInterviewUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    // The providers are stored as given and queried only at get time, so the dependencies are
    // resolved lazily.
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public SaveInterviewUseCase get() {
    // The dispatcher is fetched first, then the repository. A new use case is returned on every
    // call and never cached.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static SaveInterviewUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new SaveInterviewUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static SaveInterviewUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new SaveInterviewUseCase(dispatcher, interviewRepository);
  }
}
