/*
 * Supplies FTEventBus, which has no dependencies. A single shared factory comes from
 * InstanceHolder, and its get() constructs a new FTEventBus on every call rather than reusing one.
 */
package evvelin.libraries.common.business.common.util.kotlin.eventbus;

import javax.inject.Provider;

public final class FTEventBus_Factory implements Provider<FTEventBus> {

    public static final class InstanceHolder {
        private static final FTEventBus_Factory INSTANCE = new FTEventBus_Factory();

        private InstanceHolder() {
        }
    }

    public static FTEventBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FTEventBus newInstance() {
        return new FTEventBus();
    }

    @Override // javax.inject.Provider
    public FTEventBus get() {
        return newInstance();
    }
}
