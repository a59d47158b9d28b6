/*
 * Supplies CommonTimeOffRepository instances from two held providers, one for the local time-off
 * data source and one for the remote one, kept in remoteDataStoreProvider. get() pulls one
 * instance from each provider on every call and passes them to newInstance, which calls the
 * repository constructor. create() only wraps the two providers, and the factory caches nothing.
 */
package evvelin.libraries.common.business.data.repository.timeoff;

import evvelin.libraries.common.business.data.datasource.timeoff.local.CommonTimeOffLocalDataSource;
import evvelin.libraries.common.business.data.datasource.timeoff.remote.CommonTimeOffRemoteDataSource;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonTimeOffRepository_Factory implements Provider<CommonTimeOffRepository> {
  private final Provider<CommonTimeOffLocalDataSource> localDataSourceProvider;

  private final Provider<CommonTimeOffRemoteDataSource> remoteDataStoreProvider;

  public CommonTimeOffRepository_Factory(Provider<CommonTimeOffLocalDataSource> localDataSourceProvider,
      Provider<CommonTimeOffRemoteDataSource> remoteDataStoreProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public CommonTimeOffRepository get() {
    // The argument order, local then remote, must match the CommonTimeOffRepository constructor.
    return newInstance(localDataSourceProvider.get(), remoteDataStoreProvider.get());
  }

  public static CommonTimeOffRepository_Factory create(
      Provider<CommonTimeOffLocalDataSource> localDataSourceProvider,
      Provider<CommonTimeOffRemoteDataSource> remoteDataStoreProvider) {
    return new CommonTimeOffRepository_Factory(localDataSourceProvider, remoteDataStoreProvider);
  }

  public static CommonTimeOffRepository newInstance(CommonTimeOffLocalDataSource localDataSource,
      CommonTimeOffRemoteDataSource remoteDataStore) {
    return new CommonTimeOffRepository(localDataSource, remoteDataStore);
  }
}
