/*
 * Supplies SessionRepository instances from two held providers: one for the session local data
 * source and one for the SessionDataSource. Each get() asks both providers for an instance and
 * hands them to newInstance, which calls the constructor, so a fresh repository results unless the
 * providers share objects. create() and newInstance let callers build the factory or the
 * repository directly.
 */
package evvelin.libraries.common.business.data.repository.user;

import evvelin.libraries.common.business.data.datasource.user.SessionDataSource;
import evvelin.libraries.common.business.data.datasource.user.local.SessionLocalDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionRepository_Factory implements Provider<SessionRepository> {
  private final Provider<SessionLocalDataSource> sessionLocalDataSourceProvider;

  private final Provider<SessionDataSource> sessionDataSourceProvider;

  public SessionRepository_Factory(Provider<SessionLocalDataSource> sessionLocalDataSourceProvider,
      Provider<SessionDataSource> sessionDataSourceProvider) {
    this.sessionLocalDataSourceProvider = sessionLocalDataSourceProvider;
    this.sessionDataSourceProvider = sessionDataSourceProvider;
  }

  @Override
  public SessionRepository get() {
    // Local source first, then SessionDataSource, matching the SessionRepository constructor.
    return newInstance(sessionLocalDataSourceProvider.get(), sessionDataSourceProvider.get());
  }

  public static SessionRepository_Factory create(
      Provider<SessionLocalDataSource> sessionLocalDataSourceProvider,
      Provider<SessionDataSource> sessionDataSourceProvider) {
    return new SessionRepository_Factory(sessionLocalDataSourceProvider, sessionDataSourceProvider);
  }

  public static SessionRepository newInstance(SessionLocalDataSource sessionLocalDataSource,
      SessionDataSource sessionDataSource) {
    return new SessionRepository(sessionLocalDataSource, sessionDataSource);
  }
}
