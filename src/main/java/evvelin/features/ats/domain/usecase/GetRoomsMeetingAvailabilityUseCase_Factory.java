/*
 * Acts as the injection provider for GetRoomsMeetingAvailabilityUseCase. It holds one provider for
 * a coroutine dispatcher and one for an interview repository, resolves both whenever get runs, and
 * constructs the use case from the results through newInstance.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRoomsMeetingAvailabilityUseCase_Factory implements Provider<GetRoomsMeetingAvailabilityUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetRoomsMeetingAvailabilityUseCase_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetRoomsMeetingAvailabilityUseCase get() {
    // Nothing is kept between calls, so two get calls resolve the dependencies twice and return
    // two separate use case objects.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetRoomsMeetingAvailabilityUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // create only stores the providers; resolving them and constructing the use case both wait for
    // get.
    return new GetRoomsMeetingAvailabilityUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static GetRoomsMeetingAvailabilityUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetRoomsMeetingAvailabilityUseCase(dispatcher, interviewRepository);
  }
}
