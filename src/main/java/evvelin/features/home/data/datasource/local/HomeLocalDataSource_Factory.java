/*
 * Provides HomeLocalDataSource, which needs no dependencies; each get() builds a new instance,
 * while create() returns one shared factory.
 */
package evvelin.features.home.data.datasource.local;

import javax.inject.Provider;

public final class HomeLocalDataSource_Factory implements Provider<HomeLocalDataSource> {
  @Override
  public HomeLocalDataSource get() {
    return newInstance();
  }

  public static HomeLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeLocalDataSource newInstance() {
    return new HomeLocalDataSource();
  }

  /**
   * The shared factory is built lazily, when create() first touches InstanceHolder and the class
   * loads.
   */
  public static final class InstanceHolder {
    private static final HomeLocalDataSource_Factory INSTANCE = new HomeLocalDataSource_Factory();

    private InstanceHolder() {}
  }
}
