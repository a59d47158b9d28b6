/*
 * Builds TimeOffRepository instances from three providers: the user repository, the remote data
 * store and the local data source. get pulls a value from each provider in that order and passes
 * them to newInstance, which calls the repository constructor directly. create and the public
 * constructor only store the providers.
 */
package evvelin.features.timeoff.data.repository;

import evvelin.features.timeoff.data.datasource.local.TimeOffLocalDataSource;
import evvelin.features.timeoff.data.datasource.remote.TimeOffRemoteDataStore;
import evvelin.libraries.common.business.data.repository.user.UserRepository;

import javax.inject.Provider;

public final class TimeOffRepository_Factory implements Provider<TimeOffRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TimeOffRemoteDataStore> timeOffRemoteDataStoreProvider;

  private final Provider<TimeOffLocalDataSource> timeOffLocalDataSourceProvider;

  public TimeOffRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TimeOffRemoteDataStore> timeOffRemoteDataStoreProvider,
      Provider<TimeOffLocalDataSource> timeOffLocalDataSourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.timeOffRemoteDataStoreProvider = timeOffRemoteDataStoreProvider;
    this.timeOffLocalDataSourceProvider = timeOffLocalDataSourceProvider;
  }

  @Override
  public TimeOffRepository get() {
    // The providers are resolved on every call, so each get returns a new TimeOffRepository built
    // from whatever the providers hand out at that moment.
    return newInstance(userRepositoryProvider.get(), timeOffRemoteDataStoreProvider.get(), timeOffLocalDataSourceProvider.get());
  }

  public static TimeOffRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TimeOffRemoteDataStore> timeOffRemoteDataStoreProvider,
      Provider<TimeOffLocalDataSource> timeOffLocalDataSourceProvider) {
    return new TimeOffRepository_Factory(userRepositoryProvider, timeOffRemoteDataStoreProvider, timeOffLocalDataSourceProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a repository without going
   * through providers.
   */
  public static TimeOffRepository newInstance(UserRepository userRepository,
      TimeOffRemoteDataStore timeOffRemoteDataStore,
      TimeOffLocalDataSource timeOffLocalDataSource) {
    return new TimeOffRepository(userRepository, timeOffRemoteDataStore, timeOffLocalDataSource);
  }
}
