/*
 * Supplies HRISLocalDataSource instances through a no-argument Provider; create() always returns
 * the one shared factory held by InstanceHolder, while get() builds a new data source on each
 * call.
 */
package evvelin.features.hris.data.datasource.local;

import javax.inject.Provider;

public final class HRISLocalDataSource_Factory implements Provider<HRISLocalDataSource> {
  @Override
  public HRISLocalDataSource get() {
    return newInstance();
  }

  public static HRISLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HRISLocalDataSource newInstance() {
    return new HRISLocalDataSource();
  }

  public static final class InstanceHolder {
    private static final HRISLocalDataSource_Factory INSTANCE = new HRISLocalDataSource_Factory();

    private InstanceHolder() {}
  }
}
