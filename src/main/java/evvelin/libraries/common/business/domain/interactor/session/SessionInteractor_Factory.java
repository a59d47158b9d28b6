/*
 * Supplies SessionInteractor objects, each built around a SessionRepository that is fetched from
 * the held provider only when get runs, not when this object is constructed.
 */
package evvelin.libraries.common.business.domain.interactor.session;

import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

public final class SessionInteractor_Factory implements Provider<SessionInteractor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SessionInteractor_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SessionInteractor get() {
    // The repository provider is asked on every call, so whether two interactors share one
    // repository depends entirely on that provider.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static SessionInteractor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionInteractor_Factory(sessionRepositoryProvider);
  }

  public static SessionInteractor newInstance(SessionRepository sessionRepository) {
    return new SessionInteractor(sessionRepository);
  }
}
