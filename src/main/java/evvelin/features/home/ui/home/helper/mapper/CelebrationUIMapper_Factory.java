package evvelin.features.home.ui.home.helper.mapper;

import evvelin.features.home.ui.celebration.helper.mapper.CelebrationUserUIMapper;

import im.a_2;

import in.z_2;

/**
 * Builds a CelebrationUIMapper around a CelebrationUserUIMapper and a dispatcher. Each get()
 * builds a new mapper, so whether the user mapper is shared depends on the supplier passed in.
 */
public final class CelebrationUIMapper_Factory implements a_2 {
  private final a_2<CelebrationUserUIMapper> celebrationUserUIMapperProvider;

  private final a_2<z_2> dispatcherProvider;

  public CelebrationUIMapper_Factory(
      a_2<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      a_2<z_2> dispatcherProvider) {
    this.celebrationUserUIMapperProvider = celebrationUserUIMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CelebrationUIMapper get() {
    // The user mapper is read before the dispatcher, matching the constructor order.
    return newInstance(celebrationUserUIMapperProvider.get(), dispatcherProvider.get());
  }

  public static CelebrationUIMapper_Factory create(
      a_2<CelebrationUserUIMapper> celebrationUserUIMapperProvider,
      a_2<z_2> dispatcherProvider) {
    return new CelebrationUIMapper_Factory(celebrationUserUIMapperProvider, dispatcherProvider);
  }

  public static CelebrationUIMapper newInstance(
      CelebrationUserUIMapper celebrationUserUIMapper, z_2 dispatcher) {
    return new CelebrationUIMapper(celebrationUserUIMapper, dispatcher);
  }
}
