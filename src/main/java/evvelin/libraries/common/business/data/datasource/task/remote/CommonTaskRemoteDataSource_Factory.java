/*
 * Builds CommonTaskRemoteDataSource from a CommonTaskRemoteService provider and a
 * CoroutineDispatcher provider. The providers are stored and resolved only inside get(), once each
 * per call, so nothing is fetched when the factory is constructed. newInstance() skips the
 * providers for callers that already hold both values.
 */
package evvelin.libraries.common.business.data.datasource.task.remote;

import kotlinx.coroutines.CoroutineDispatcher;

import evvelin.libraries.common.business.data.datasource.task.remote.service.CommonTaskRemoteService;

import javax.inject.Provider;

public final class CommonTaskRemoteDataSource_Factory implements Provider<CommonTaskRemoteDataSource> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<CommonTaskRemoteService> serviceProvider;

    /**
     * The service comes first to match the data source's constructor, while the fields list the
     * dispatcher first.
     */
    public CommonTaskRemoteDataSource_Factory(Provider<CommonTaskRemoteService> provider, Provider<CoroutineDispatcher> provider2) {
        this.serviceProvider = provider;
        this.dispatcherProvider = provider2;
    }

    @Override
    public CommonTaskRemoteDataSource get() {
        return newInstance(this.serviceProvider.get(), this.dispatcherProvider.get());
    }

    public static CommonTaskRemoteDataSource_Factory create(Provider<CommonTaskRemoteService> provider, Provider<CoroutineDispatcher> provider2) {
        return new CommonTaskRemoteDataSource_Factory(provider, provider2);
    }

    public static CommonTaskRemoteDataSource newInstance(CommonTaskRemoteService commonTaskRemoteService, CoroutineDispatcher coroutineDispatcher) {
        return new CommonTaskRemoteDataSource(commonTaskRemoteService, coroutineDispatcher);
    }
}
