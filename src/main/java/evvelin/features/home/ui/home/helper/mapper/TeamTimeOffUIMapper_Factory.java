/*
 * Builds TeamTimeOffUIMapper objects from a Context and a CoroutineDispatcher held as providers.
 * create() wraps the providers, and get() resolves them in that order before calling newInstance.
 */
package evvelin.features.home.ui.home.helper.mapper;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TeamTimeOffUIMapper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TeamTimeOffUIMapper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TeamTimeOffUIMapper get() {
    // A new mapper is returned on every call, with both dependencies fetched again from their
    // providers.
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static TeamTimeOffUIMapper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TeamTimeOffUIMapper_Factory(contextProvider, dispatcherProvider);
  }

  public static TeamTimeOffUIMapper newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new TeamTimeOffUIMapper(context, dispatcher);
  }
}
