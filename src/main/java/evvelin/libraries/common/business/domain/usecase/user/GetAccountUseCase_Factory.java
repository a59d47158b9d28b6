/*
 * Supplies GetAccountUseCase objects built from a SessionRepository and a CoroutineDispatcher.
 * Both come from stored providers that are read only inside get, once per call, and are then
 * passed through newInstance to the use case constructor, so every get call produces a separate
 * instance.
 */
package evvelin.libraries.common.business.domain.usecase.user;

import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAccountUseCase_Factory implements Provider<GetAccountUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAccountUseCase_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAccountUseCase get() {
    // The session repository is fetched before the dispatcher, matching the constructor's
    // parameter order.
    return newInstance(sessionRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAccountUseCase_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAccountUseCase_Factory(sessionRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both values.
   */
  public static GetAccountUseCase newInstance(SessionRepository sessionRepository,
      CoroutineDispatcher dispatcher) {
    return new GetAccountUseCase(sessionRepository, dispatcher);
  }
}
