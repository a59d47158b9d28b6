/*
 * Supplies UserRepository instances from three held providers: a SessionRepository, a user local
 * data source and a user remote data source. get() asks each provider for an instance in that
 * order and passes them to newInstance, which calls the constructor. A SessionRepository_Factory
 * is itself a Provider<SessionRepository>, so building a user repository this way can also build a
 * session repository first. Whether these objects are shared is decided by the providers passed
 * in.
 */
package evvelin.libraries.common.business.data.repository.user;

import evvelin.libraries.common.business.data.datasource.user.local.UserLocalDataSource;
import evvelin.libraries.common.business.data.datasource.user.remote.UserRemoteDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepository_Factory implements Provider<UserRepository> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  public UserRepository_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Session repository, then local, then remote; this order must match the UserRepository
    // constructor.
    return newInstance(sessionRepositoryProvider.get(), userLocalDataSourceProvider.get(), userRemoteDataSourceProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    return new UserRepository_Factory(sessionRepositoryProvider, userLocalDataSourceProvider, userRemoteDataSourceProvider);
  }

  public static UserRepository newInstance(SessionRepository sessionRepository,
      UserLocalDataSource userLocalDataSource, UserRemoteDataSource userRemoteDataSource) {
    return new UserRepository(sessionRepository, userLocalDataSource, userRemoteDataSource);
  }
}
