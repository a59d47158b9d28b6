/*
 * Builds InterviewRemoteDataSource objects from two providers, one for a Gson instance and one for
 * a coroutine dispatcher. create() wraps the providers in a new factory, and get() then asks each
 * provider for a value and passes both to newInstance, which calls the constructor directly.
 */
package evvelin.features.ats.data.datasource.remote;

import com.google.gson.Gson;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InterviewRemoteDataSource_Factory implements Provider<InterviewRemoteDataSource> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InterviewRemoteDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InterviewRemoteDataSource get() {
    // Both providers are read on every get(), so what each call receives depends on how those
    // providers scope their values.
    return newInstance(gsonProvider.get(), dispatcherProvider.get());
  }

  public static InterviewRemoteDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InterviewRemoteDataSource_Factory(gsonProvider, dispatcherProvider);
  }

  public static InterviewRemoteDataSource newInstance(Gson gson,
      CoroutineDispatcher dispatcher) {
    return new InterviewRemoteDataSource(gson, dispatcher);
  }
}
