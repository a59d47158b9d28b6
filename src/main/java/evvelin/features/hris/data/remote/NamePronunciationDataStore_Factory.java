/*
 * Creates NamePronunciationDataStore instances from a Gson, a Context and a coroutine dispatcher.
 * get() pulls one value from each provider and hands them, in the order gson, context, dispatcher,
 * to newInstance, which calls the store constructor.
 */
package evvelin.features.hris.data.remote;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NamePronunciationDataStore_Factory implements Provider<NamePronunciationDataStore> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NamePronunciationDataStore_Factory(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NamePronunciationDataStore get() {
    // A fresh store is built on every call and the factory caches nothing, so repeated get() calls
    // return distinct objects.
    return newInstance(gsonProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static NamePronunciationDataStore_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NamePronunciationDataStore_Factory(gsonProvider, contextProvider, dispatcherProvider);
  }

  public static NamePronunciationDataStore newInstance(Gson gson, Context context,
      CoroutineDispatcher dispatcher) {
    return new NamePronunciationDataStore(gson, context, dispatcher);
  }
}
