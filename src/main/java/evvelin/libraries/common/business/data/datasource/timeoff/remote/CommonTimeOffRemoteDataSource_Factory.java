/*
 * Builds CommonTimeOffRemoteDataSource objects for dependency injection by pairing a
 * CommonTimeOffRemoteService with a CoroutineDispatcher. create wraps the two providers in a
 * factory. Each get call asks both providers for a value and passes them to newInstance, which
 * calls the constructor. The factory keeps no data source itself, so whether instances are reused
 * depends on what the providers return.
 */
package evvelin.libraries.common.business.data.datasource.timeoff.remote;

import evvelin.libraries.common.business.data.datasource.timeoff.remote.service.CommonTimeOffRemoteService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonTimeOffRemoteDataSource_Factory implements Provider {
  private final Provider<CommonTimeOffRemoteService> serviceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CommonTimeOffRemoteDataSource_Factory(
      Provider<CommonTimeOffRemoteService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CommonTimeOffRemoteDataSource get() {
    // Both providers are queried on every call, and their results go to the constructor in
    // service-then-dispatcher order.
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static CommonTimeOffRemoteDataSource_Factory create(
      Provider<CommonTimeOffRemoteService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CommonTimeOffRemoteDataSource_Factory(serviceProvider, dispatcherProvider);
  }

  public static CommonTimeOffRemoteDataSource newInstance(CommonTimeOffRemoteService service,
      CoroutineDispatcher dispatcher) {
    return new CommonTimeOffRemoteDataSource(service, dispatcher);
  }
}
