/*
 * Supplies SaveInterviewNotesUseCase instances through the Provider interface. The factory holds
 * unresolved providers for a coroutine dispatcher and an interview repository, and each get pulls
 * one of each and builds the use case from them.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveInterviewNotesUseCase_Factory implements Provider<SaveInterviewNotesUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public SaveInterviewNotesUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    // Nothing is called on either provider during construction; they are first used inside get.
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public SaveInterviewNotesUseCase get() {
    // Each call resolves the dependencies again and constructs a fresh use case. The factory
    // itself holds no instance to reuse.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static SaveInterviewNotesUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new SaveInterviewNotesUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static SaveInterviewNotesUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new SaveInterviewNotesUseCase(dispatcher, interviewRepository);
  }
}
