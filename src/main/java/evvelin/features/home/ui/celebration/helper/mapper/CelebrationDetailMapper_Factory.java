package evvelin.features.home.ui.celebration.helper.mapper;

import im.a_2;

import in.z_2;

/**
 * Builds a CelebrationDetailMapper from the dispatcher supplier. Every get() call creates a new
 * mapper, and nothing is cached here.
 */
public final class CelebrationDetailMapper_Factory implements a_2 {
  private final a_2<z_2> dispatcherProvider;

  public CelebrationDetailMapper_Factory(a_2<z_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CelebrationDetailMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static CelebrationDetailMapper_Factory create(
      a_2<z_2> dispatcherProvider) {
    return new CelebrationDetailMapper_Factory(dispatcherProvider);
  }

  public static CelebrationDetailMapper newInstance(z_2 dispatcher) {
    return new CelebrationDetailMapper(dispatcher);
  }
}
