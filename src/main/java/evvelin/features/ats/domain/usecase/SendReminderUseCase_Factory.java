/*
 * Acts as the injection provider for SendReminderUseCase. It holds a provider for a coroutine
 * dispatcher and one for an interview repository, and each get resolves both and constructs a new
 * use case from them.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SendReminderUseCase_Factory implements Provider<SendReminderUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public SendReminderUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public SendReminderUseCase get() {
    // Repeated calls resolve both dependencies again and return distinct use case objects, because
    // nothing is kept in this factory.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static SendReminderUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new SendReminderUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * newInstance is the only place that calls the constructor, so get and direct callers build the
   * use case the same way.
   */
  public static SendReminderUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new SendReminderUseCase(dispatcher, interviewRepository);
  }
}
