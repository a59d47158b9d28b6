/*
 * Supplies UserLocalDataSource objects through a provider with no dependencies. create always
 * returns the single factory held lazily in InstanceHolder, and get or newInstance build a new
 * data source each time.
 */
package evvelin.libraries.common.business.data.datasource.user.local;

import javax.inject.Provider;

public final class UserLocalDataSource_Factory implements Provider {
  @Override
  public UserLocalDataSource get() {
    return newInstance();
  }

  public static UserLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserLocalDataSource newInstance() {
    return new UserLocalDataSource();
  }

  public static final class InstanceHolder {
    private static final UserLocalDataSource_Factory INSTANCE = new UserLocalDataSource_Factory();

    private InstanceHolder() {}
  }
}
