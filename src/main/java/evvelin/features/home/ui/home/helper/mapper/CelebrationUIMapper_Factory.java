/*
 * Creates CelebrationUIMapper objects by combining a CelebrationUserUIMapper with a
 * CoroutineDispatcher. The user mapper comes from its own provider, so building it, including its
 * helper and dispatcher, happens inside this factory's get().
 */
package evvelin.features.home.ui.home.helper.mapper;

import evvelin.features.home.ui.celebration.helper.mapper.CelebrationUserUIMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CelebrationUIMapper_Factory implements Provider {
  private final Provider<CelebrationUserUIMapper> celebrationUserUIMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CelebrationUIMapper_Factory(
      Provider<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.celebrationUserUIMapperProvider = celebrationUserUIMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CelebrationUIMapper get() {
    // The user mapper is resolved before the dispatcher, and a new CelebrationUIMapper is built on
    // each call.
    return newInstance(celebrationUserUIMapperProvider.get(), dispatcherProvider.get());
  }

  public static CelebrationUIMapper_Factory create(
      Provider<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CelebrationUIMapper_Factory(celebrationUserUIMapperProvider, dispatcherProvider);
  }

  public static CelebrationUIMapper newInstance(
      CelebrationUserUIMapper celebrationUserUIMapper, CoroutineDispatcher dispatcher) {
    return new CelebrationUIMapper(celebrationUserUIMapper, dispatcher);
  }
}
