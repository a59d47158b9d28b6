/*
 * Assembles an HRISRepository from four dependencies: an application CoroutineScope, the
 * SessionRepository, and the HRIS remote and local data sources. The factory only keeps the four
 * providers; get() resolves them all and passes the results to newInstance, which calls the
 * repository constructor in the same argument order. create() and the public constructor are two
 * equal ways to build the factory.
 */
package evvelin.features.hris.data.repository;

import evvelin.features.hris.data.datasource.local.HRISLocalDataSource;
import evvelin.features.hris.data.datasource.remote.HRISRemoteDataSource;
import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HRISRepository_Factory implements Provider<HRISRepository> {
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<HRISRemoteDataSource> hrisRemoteDataSourceProvider;

  private final Provider<HRISLocalDataSource> hrisLocalDataSourceProvider;

  public HRISRepository_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<HRISRemoteDataSource> hrisRemoteDataSourceProvider,
      Provider<HRISLocalDataSource> hrisLocalDataSourceProvider) {
    this.appScopeProvider = appScopeProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.hrisRemoteDataSourceProvider = hrisRemoteDataSourceProvider;
    this.hrisLocalDataSourceProvider = hrisLocalDataSourceProvider;
  }

  @Override
  public HRISRepository get() {
    // The providers are resolved on every get() in the order scope, session, remote, local, and
    // the repository is built anew each time rather than cached here.
    return newInstance(appScopeProvider.get(), sessionRepositoryProvider.get(), hrisRemoteDataSourceProvider.get(), hrisLocalDataSourceProvider.get());
  }

  public static HRISRepository_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<HRISRemoteDataSource> hrisRemoteDataSourceProvider,
      Provider<HRISLocalDataSource> hrisLocalDataSourceProvider) {
    return new HRISRepository_Factory(appScopeProvider, sessionRepositoryProvider, hrisRemoteDataSourceProvider, hrisLocalDataSourceProvider);
  }

  /**
   * Lets callers that already hold the four objects build the repository without providers.
   */
  public static HRISRepository newInstance(CoroutineScope appScope,
      SessionRepository sessionRepository, HRISRemoteDataSource hrisRemoteDataSource,
      HRISLocalDataSource hrisLocalDataSource) {
    return new HRISRepository(appScope, sessionRepository, hrisRemoteDataSource, hrisLocalDataSource);
  }
}
