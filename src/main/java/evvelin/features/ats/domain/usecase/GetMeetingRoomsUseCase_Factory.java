package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import im.a_2;

import in.z_2;

/**
 * Builds a new GetMeetingRoomsUseCase on every get() call; nothing is cached here.
 */
public final class GetMeetingRoomsUseCase_Factory implements a_2<GetMeetingRoomsUseCase> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<InterviewRepository> interviewRepositoryProvider;

  public GetMeetingRoomsUseCase_Factory(a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetMeetingRoomsUseCase get() {
    // Both providers are read on each call, the dispatcher first, then the repository.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetMeetingRoomsUseCase_Factory create(
      a_2<z_2> dispatcherProvider,
      a_2<InterviewRepository> interviewRepositoryProvider) {
    return new GetMeetingRoomsUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  /**
   * Builds straight from ready values and does not touch any provider.
   */
  public static GetMeetingRoomsUseCase newInstance(z_2 dispatcher,
      InterviewRepository interviewRepository) {
    return new GetMeetingRoomsUseCase(dispatcher, interviewRepository);
  }
}
