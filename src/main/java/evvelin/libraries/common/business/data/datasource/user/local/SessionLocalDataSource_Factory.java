/*
 * Supplies SessionLocalDataSource objects through a provider that needs no dependencies. create
 * always returns the one shared factory held lazily by InstanceHolder, while get and newInstance
 * build a new data source on every call.
 */
package evvelin.libraries.common.business.data.datasource.user.local;

import javax.inject.Provider;

public final class SessionLocalDataSource_Factory implements Provider {
  @Override
  public SessionLocalDataSource get() {
    return newInstance();
  }

  public static SessionLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionLocalDataSource newInstance() {
    return new SessionLocalDataSource();
  }

  public static final class InstanceHolder {
    private static final SessionLocalDataSource_Factory INSTANCE = new SessionLocalDataSource_Factory();

    private InstanceHolder() {}
  }
}
