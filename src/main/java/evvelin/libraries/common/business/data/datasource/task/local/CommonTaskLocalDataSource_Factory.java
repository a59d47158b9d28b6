/*
 * Supplies CommonTaskLocalDataSource, whose constructor takes no arguments. create() returns the
 * one factory instance, created lazily in InstanceHolder. Both get() and newInstance() return a
 * newly constructed data source on each call.
 */
package evvelin.libraries.common.business.data.datasource.task.local;

import javax.inject.Provider;

public final class CommonTaskLocalDataSource_Factory implements Provider<CommonTaskLocalDataSource> {

    public static final class InstanceHolder {
        private static final CommonTaskLocalDataSource_Factory INSTANCE = new CommonTaskLocalDataSource_Factory();

        private InstanceHolder() {
        }
    }

    public static CommonTaskLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommonTaskLocalDataSource newInstance() {
        return new CommonTaskLocalDataSource();
    }

    @Override // javax.inject.Provider
    public CommonTaskLocalDataSource get() {
        return newInstance();
    }
}
