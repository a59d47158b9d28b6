/*
 * Serves GetInterviewFeedbackFormUseCase instances through the Provider interface. Each get asks
 * the stored providers for a coroutine dispatcher and an interview repository, then passes that
 * pair to newInstance, which calls the use case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInterviewFeedbackFormUseCase_Factory implements Provider<GetInterviewFeedbackFormUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetInterviewFeedbackFormUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetInterviewFeedbackFormUseCase get() {
    // No caching takes place: repeated calls resolve the dependencies again and return distinct
    // use case objects.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetInterviewFeedbackFormUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // create only stores the providers. They are not invoked until get is called.
    return new GetInterviewFeedbackFormUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static GetInterviewFeedbackFormUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetInterviewFeedbackFormUseCase(dispatcher, interviewRepository);
  }
}
