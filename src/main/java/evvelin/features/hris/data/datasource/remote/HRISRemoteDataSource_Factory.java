/*
 * Builds HRISRemoteDataSource objects from three providers: an Android Context, the HRIS remote
 * service and a coroutine dispatcher. get() resolves all three providers when it is called and
 * passes the values in that order to newInstance, which invokes the data source constructor;
 * create() only wraps the providers in a new factory.
 */
package evvelin.features.hris.data.datasource.remote;

import android.content.Context;

import evvelin.features.hris.data.datasource.remote.service.HRISRemoteService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HRISRemoteDataSource_Factory implements Provider<HRISRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<HRISRemoteService> hrisRemoteServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public HRISRemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<HRISRemoteService> hrisRemoteServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.hrisRemoteServiceProvider = hrisRemoteServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HRISRemoteDataSource get() {
    // Every provider is asked again on each call, so whether the context, service or dispatcher
    // are shared depends on how those providers behave.
    return newInstance(contextProvider.get(), hrisRemoteServiceProvider.get(), dispatcherProvider.get());
  }

  public static HRISRemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<HRISRemoteService> hrisRemoteServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HRISRemoteDataSource_Factory(contextProvider, hrisRemoteServiceProvider, dispatcherProvider);
  }

  public static HRISRemoteDataSource newInstance(Context context,
      HRISRemoteService hrisRemoteService, CoroutineDispatcher dispatcher) {
    return new HRISRemoteDataSource(context, hrisRemoteService, dispatcher);
  }
}
