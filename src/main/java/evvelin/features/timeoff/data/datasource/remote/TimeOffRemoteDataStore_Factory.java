/*
 * Builds TimeOffRemoteDataStore from four Providers: a Context, a Gson, a TimeOffRemoteService and
 * a CoroutineDispatcher. The object graph can hold the factory through create or the constructor.
 * get resolves all four values on each call and delegates to newInstance. No instance is cached
 * here, so reuse across calls depends entirely on how each supplied Provider behaves.
 */
package evvelin.features.timeoff.data.datasource.remote;

import android.content.Context;

import com.google.gson.Gson;

import evvelin.features.timeoff.data.datasource.remote.service.TimeOffRemoteService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TimeOffRemoteDataStore_Factory implements Provider<TimeOffRemoteDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TimeOffRemoteService> timeOffRemoteServiceProvider;

  /**
   * The dispatcher comes from its provider, not from this class, so changing it only needs a
   * different Provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TimeOffRemoteDataStore_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<TimeOffRemoteService> timeOffRemoteServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.timeOffRemoteServiceProvider = timeOffRemoteServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TimeOffRemoteDataStore get() {
    // Arguments are resolved left to right: Context, Gson, service, then dispatcher.
    return newInstance(contextProvider.get(), gsonProvider.get(), timeOffRemoteServiceProvider.get(), dispatcherProvider.get());
  }

  public static TimeOffRemoteDataStore_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<TimeOffRemoteService> timeOffRemoteServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TimeOffRemoteDataStore_Factory(contextProvider, gsonProvider, timeOffRemoteServiceProvider, dispatcherProvider);
  }

  public static TimeOffRemoteDataStore newInstance(Context context, Gson gson,
      TimeOffRemoteService timeOffRemoteService, CoroutineDispatcher dispatcher) {
    return new TimeOffRemoteDataStore(context, gson, timeOffRemoteService, dispatcher);
  }
}
