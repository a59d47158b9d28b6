/*
 * Builds UserRemoteDataSource objects from a Gson instance and a CoroutineDispatcher. create wraps
 * the two providers; each get call takes one value from each and hands them to newInstance, which
 * passes them straight to the constructor.
 */
package evvelin.libraries.common.business.data.datasource.user.remote;

import com.google.gson.Gson;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserRemoteDataSource_Factory implements Provider {
  private final Provider<Gson> gsonProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserRemoteDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Nothing is cached here, so every call yields a new data source built from whatever the
    // providers currently return.
    return newInstance(gsonProvider.get(), dispatcherProvider.get());
  }

  public static UserRemoteDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserRemoteDataSource_Factory(gsonProvider, dispatcherProvider);
  }

  public static UserRemoteDataSource newInstance(Gson gson, CoroutineDispatcher dispatcher) {
    return new UserRemoteDataSource(gson, dispatcher);
  }
}
