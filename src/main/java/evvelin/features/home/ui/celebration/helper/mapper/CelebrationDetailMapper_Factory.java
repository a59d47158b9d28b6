/*
 * Builds CelebrationDetailMapper objects for Dagger. The constructor stores a dispatcher provider,
 * get() resolves that provider and passes the dispatcher to newInstance, and create() is the
 * static way to wrap a provider in a new factory.
 */
package evvelin.features.home.ui.celebration.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CelebrationDetailMapper_Factory implements Provider {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CelebrationDetailMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CelebrationDetailMapper get() {
    // The dispatcher is fetched again on every call, and each call returns a new mapper.
    return newInstance(dispatcherProvider.get());
  }

  public static CelebrationDetailMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CelebrationDetailMapper_Factory(dispatcherProvider);
  }

  public static CelebrationDetailMapper newInstance(CoroutineDispatcher dispatcher) {
    return new CelebrationDetailMapper(dispatcher);
  }
}
