/*
 * Supplies DayOfMonthSuffixHelper instances through javax.inject.Provider. create returns one
 * shared factory, which InstanceHolder builds on first access. Each get call builds a new helper
 * through newInstance, since the factory keeps no state.
 */
package evvelin.libraries.common.ui.helper.helper;

import javax.inject.Provider;

public final class DayOfMonthSuffixHelper_Factory implements Provider<DayOfMonthSuffixHelper> {

    public static final class InstanceHolder {
        private static final DayOfMonthSuffixHelper_Factory INSTANCE = new DayOfMonthSuffixHelper_Factory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public DayOfMonthSuffixHelper get() {
        return newInstance();
    }

    public static DayOfMonthSuffixHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DayOfMonthSuffixHelper newInstance() {
        return new DayOfMonthSuffixHelper();
    }
}
