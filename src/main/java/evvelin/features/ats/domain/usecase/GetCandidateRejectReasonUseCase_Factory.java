/*
 * Produces GetCandidateRejectReasonUseCase on request for dependency injection. The factory holds
 * a dispatcher provider and an interview repository provider, and each get resolves both and
 * constructs the use case from the results.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCandidateRejectReasonUseCase_Factory implements Provider<GetCandidateRejectReasonUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetCandidateRejectReasonUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // The providers are stored as given. Nothing is called on them here, so construction is cheap
    // and has no side effects on the dependencies.
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetCandidateRejectReasonUseCase get() {
    // Both lookups happen on every call, dispatcher first, and the factory keeps no reference to
    // the use case it returns.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetCandidateRejectReasonUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new GetCandidateRejectReasonUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static GetCandidateRejectReasonUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetCandidateRejectReasonUseCase(dispatcher, interviewRepository);
  }
}
