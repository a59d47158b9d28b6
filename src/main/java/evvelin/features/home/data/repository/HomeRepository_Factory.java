/*
 * Assembles HomeRepository from a SessionRepository, a HomeLocalDataSource and a
 * HomeRemoteDataSource, each drawn from its own provider. create() only stores the three
 * providers, and nothing is resolved until get(). get() requests session, local and remote in that
 * argument order and hands them to newInstance. Each get() builds a new HomeRepository; whether
 * the dependencies themselves are new depends on the providers passed in.
 */
package evvelin.features.home.data.repository;

import evvelin.features.home.data.datasource.local.HomeLocalDataSource;
import evvelin.features.home.data.datasource.remote.HomeRemoteDataSource;
import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Provider<HomeRepository> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<HomeLocalDataSource> localDataSourceProvider;

  private final Provider<HomeRemoteDataSource> remoteDataSourceProvider;

  public HomeRepository_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<HomeLocalDataSource> localDataSourceProvider,
      Provider<HomeRemoteDataSource> remoteDataSourceProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    // Providers are called left to right, so a failure in the session provider stops the local and
    // remote ones from being asked.
    return newInstance(sessionRepositoryProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static HomeRepository_Factory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<HomeLocalDataSource> localDataSourceProvider,
      Provider<HomeRemoteDataSource> remoteDataSourceProvider) {
    return new HomeRepository_Factory(sessionRepositoryProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static HomeRepository newInstance(SessionRepository sessionRepository,
      HomeLocalDataSource localDataSource, HomeRemoteDataSource remoteDataSource) {
    return new HomeRepository(sessionRepository, localDataSource, remoteDataSource);
  }
}
