/*
 * Supplies CommonTimeOffLocalDataSource, which needs no dependencies. create() always returns the
 * same factory, held in InstanceHolder and built on first use. get() and newInstance() construct a
 * new data source on each call.
 */
package evvelin.libraries.common.business.data.datasource.timeoff.local;

import javax.inject.Provider;

public final class CommonTimeOffLocalDataSource_Factory implements Provider<CommonTimeOffLocalDataSource> {

    public static final class InstanceHolder {
        private static final CommonTimeOffLocalDataSource_Factory INSTANCE = new CommonTimeOffLocalDataSource_Factory();

        private InstanceHolder() {
        }
    }

    public static CommonTimeOffLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CommonTimeOffLocalDataSource newInstance() {
        return new CommonTimeOffLocalDataSource();
    }

    @Override // javax.inject.Provider
    public CommonTimeOffLocalDataSource get() {
        return newInstance();
    }
}
