/*
 * Acts as the injection provider for GetCalenderEventUseCase. It stores a dispatcher provider and
 * a repository provider, and on each get it resolves both and passes them in that order to the use
 * case constructor.
 */
package evvelin.features.ats.domain.usecase;

import evvelin.features.ats.data.repository.InterviewRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCalenderEventUseCase_Factory implements Provider<GetCalenderEventUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public GetCalenderEventUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // Both providers are kept unresolved here, so building the factory itself never touches the
    // dispatcher or the repository.
    this.dispatcherProvider = dispatcherProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public GetCalenderEventUseCase get() {
    // Resolves the dispatcher first and then the repository, and returns a new use case on every
    // call rather than a shared one.
    return newInstance(dispatcherProvider.get(), interviewRepositoryProvider.get());
  }

  public static GetCalenderEventUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<InterviewRepository> interviewRepositoryProvider) {
    return new GetCalenderEventUseCase_Factory(dispatcherProvider, interviewRepositoryProvider);
  }

  public static GetCalenderEventUseCase newInstance(CoroutineDispatcher dispatcher,
      InterviewRepository interviewRepository) {
    return new GetCalenderEventUseCase(dispatcher, interviewRepository);
  }
}
