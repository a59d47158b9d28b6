/*
 * Builds SubmitInterviewFeedbackUseCase on demand for dependency injection. Each get resolves a
 * coroutine dispatcher and an interview repository from the two stored providers and passes them
 * to the use case constructor through newInstance.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitInterviewFeedbackUseCase_Factory implements Provider<SubmitInterviewFeedbackUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public SubmitInterviewFeedbackUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    // The providers are kept without being called here. They are queried again on every get rather
    // than once, when the factory is built.
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public SubmitInterviewFeedbackUseCase get() {
    // The dispatcher is resolved before the repository, matching the constructor's parameter
    // order, and every call yields a separate new instance.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static SubmitInterviewFeedbackUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // create only stores the providers; any failure from them surfaces on the first get.
    return new SubmitInterviewFeedbackUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static SubmitInterviewFeedbackUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new SubmitInterviewFeedbackUseCase(dispatcher, interviewRepository);
  }
}
