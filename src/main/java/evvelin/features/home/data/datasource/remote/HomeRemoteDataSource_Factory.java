/*
 * Builds HomeRemoteDataSource from a HomeRemoteService and a CoroutineDispatcher taken from
 * injected providers. create() wraps the two providers in a new factory. Each get() asks the
 * service provider first and the dispatcher provider second, then passes both values to
 * newInstance, so every call constructs a new data source.
 */
package evvelin.features.home.data.datasource.remote;

import evvelin.features.home.data.datasource.remote.service.HomeRemoteService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeRemoteDataSource_Factory implements Provider<HomeRemoteDataSource> {
  private final Provider<HomeRemoteService> serviceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public HomeRemoteDataSource_Factory(Provider<HomeRemoteService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeRemoteDataSource get() {
    return newInstance(serviceProvider.get(), dispatcherProvider.get());
  }

  public static HomeRemoteDataSource_Factory create(Provider<HomeRemoteService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HomeRemoteDataSource_Factory(serviceProvider, dispatcherProvider);
  }

  /**
   * Builds a data source straight from resolved values, the same constructor call that get() ends
   * in.
   */
  public static HomeRemoteDataSource newInstance(HomeRemoteService service,
      CoroutineDispatcher dispatcher) {
    return new HomeRemoteDataSource(service, dispatcher);
  }
}
