/*
 * Supplies CelebrationUserUIMapper instances by taking a CelebrationHelper and a
 * CoroutineDispatcher from two stored providers and passing them to the mapper's constructor.
 * create() and the public constructor only capture the providers, and nothing is resolved until
 * get() runs.
 */
package evvelin.features.home.ui.celebration.helper.mapper;

import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CelebrationUserUIMapper_Factory implements Provider {
  private final Provider<CelebrationHelper> celebrationHelperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CelebrationUserUIMapper_Factory(Provider<CelebrationHelper> celebrationHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.celebrationHelperProvider = celebrationHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CelebrationUserUIMapper get() {
    // The helper is resolved before the dispatcher, matching newInstance's parameter order, and
    // each call constructs a fresh mapper.
    return newInstance(celebrationHelperProvider.get(), dispatcherProvider.get());
  }

  public static CelebrationUserUIMapper_Factory create(
      Provider<CelebrationHelper> celebrationHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CelebrationUserUIMapper_Factory(celebrationHelperProvider, dispatcherProvider);
  }

  public static CelebrationUserUIMapper newInstance(CelebrationHelper celebrationHelper,
      CoroutineDispatcher dispatcher) {
    return new CelebrationUserUIMapper(celebrationHelper, dispatcher);
  }
}
