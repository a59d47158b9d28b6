/*
 * Supplies GetSessionUseCase objects from a CoroutineDispatcher provider and a SessionRepository
 * provider, with the dispatcher ordered first to match the use case constructor. Construction only
 * stores the providers; each get call reads both and passes them to newInstance for a new use
 * case.
 */
package evvelin.libraries.common.business.domain.usecase.user;

import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSessionUseCase_Factory implements Provider<GetSessionUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetSessionUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetSessionUseCase get() {
    // The dispatcher is fetched before the session repository, since Java evaluates arguments left
    // to right.
    return newInstance(dispatcherProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetSessionUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetSessionUseCase_Factory(dispatcherProvider, sessionRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static GetSessionUseCase newInstance(CoroutineDispatcher dispatcher,
      SessionRepository sessionRepository) {
    return new GetSessionUseCase(dispatcher, sessionRepository);
  }
}
