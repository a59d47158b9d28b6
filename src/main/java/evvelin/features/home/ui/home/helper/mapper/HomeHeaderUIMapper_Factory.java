/*
 * Makes HomeHeaderUIMapper instances from a Context and a CoroutineDispatcher, both held as
 * providers and resolved only when get() is called.
 */
package evvelin.features.home.ui.home.helper.mapper;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeHeaderUIMapper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public HomeHeaderUIMapper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeHeaderUIMapper get() {
    // Nothing is cached here: every call resolves both providers and returns a new mapper.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static HomeHeaderUIMapper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HomeHeaderUIMapper_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Constructs the mapper directly when the Context and dispatcher are already at hand.
   */
  public static HomeHeaderUIMapper newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new HomeHeaderUIMapper(context, dispatcher);
  }
}
