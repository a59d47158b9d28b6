package evvelin.features.home.ui.celebration.helper.mapper;

import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper;

import im.a_2;

import in.z_2;

/**
 * Each get() reads the helper and dispatcher suppliers again and builds a new mapper. No instance
 * is kept here.
 */
public final class CelebrationUserUIMapper_Factory implements a_2 {
  private final a_2<CelebrationHelper> celebrationHelperProvider;

  private final a_2<z_2> dispatcherProvider;

  public CelebrationUserUIMapper_Factory(a_2<CelebrationHelper> celebrationHelperProvider,
      a_2<z_2> dispatcherProvider) {
    this.celebrationHelperProvider = celebrationHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CelebrationUserUIMapper get() {
    return newInstance(celebrationHelperProvider.get(), dispatcherProvider.get());
  }

  public static CelebrationUserUIMapper_Factory create(
      a_2<CelebrationHelper> celebrationHelperProvider,
      a_2<z_2> dispatcherProvider) {
    return new CelebrationUserUIMapper_Factory(celebrationHelperProvider, dispatcherProvider);
  }

  /**
   * Builds the mapper directly from ready values, skipping the suppliers. The argument order must
   * match the mapper's constructor: helper first, then dispatcher.
   */
  public static CelebrationUserUIMapper newInstance(CelebrationHelper celebrationHelper,
      z_2 dispatcher) {
    return new CelebrationUserUIMapper(celebrationHelper, dispatcher);
  }
}
