/*
 * Builds GetMeetingRoomsUseCase objects on demand. Two stored providers are resolved on each get
 * call, one for a coroutine dispatcher and one for an interview repository, and the pair goes
 * straight to the use case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetMeetingRoomsUseCase_Factory implements Provider<GetMeetingRoomsUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetMeetingRoomsUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    // The providers are held without being called, so the dependencies are resolved lazily at get
    // time and not when the factory is built.
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetMeetingRoomsUseCase get() {
    // Every call returns a freshly constructed use case, with the dispatcher resolved before the
    // repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetMeetingRoomsUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new GetMeetingRoomsUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static GetMeetingRoomsUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetMeetingRoomsUseCase(dispatcher, interviewRepository);
  }
}
