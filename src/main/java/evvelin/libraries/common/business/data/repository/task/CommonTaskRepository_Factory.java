/*
 * Supplies CommonTaskRepository instances to a dependency-injection graph from two held providers,
 * one for the local task data source and one for the remote one. Each get() asks both providers
 * for an instance and passes them to newInstance, which calls the repository constructor. The
 * factory keeps no repository of its own, so whether repositories or data sources are shared is
 * decided by the providers passed in.
 */
package evvelin.libraries.common.business.data.repository.task;

import evvelin.libraries.common.business.data.datasource.task.local.CommonTaskLocalDataSource;
import evvelin.libraries.common.business.data.datasource.task.remote.CommonTaskRemoteDataSource;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CommonTaskRepository_Factory implements Provider<CommonTaskRepository> {
    private final Provider<CommonTaskLocalDataSource> localDataSourceProvider;

    private final Provider<CommonTaskRemoteDataSource> remoteDataSourceProvider;

    public CommonTaskRepository_Factory(Provider<CommonTaskLocalDataSource> localDataSourceProvider,
                                        Provider<CommonTaskRemoteDataSource> remoteDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public CommonTaskRepository get() {
        // Local before remote matches the constructor's parameter order, and both providers are
        // asked again on every call.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static CommonTaskRepository_Factory create(
            Provider<CommonTaskLocalDataSource> localDataSourceProvider,
            Provider<CommonTaskRemoteDataSource> remoteDataSourceProvider) {
        return new CommonTaskRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    // Static, so a repository can be built from ready-made data sources without any provider.
    public static CommonTaskRepository newInstance(CommonTaskLocalDataSource localDataSource,
                                                   CommonTaskRemoteDataSource remoteDataSource) {
        return new CommonTaskRepository(localDataSource, remoteDataSource);
    }
}
