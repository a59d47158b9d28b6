/*
 * Supplies Analytics by delegating to the AnalyticsModule singleton's provideAnalytics() and
 * rejects a null result with a NullPointerException. One stateless factory instance is shared
 * through InstanceHolder, and get() calls provideAnalytics() anew on each call.
 */
package evvelin.libraries.analytics.di;

import evvelin.libraries.analytics.core.Analytics;

import javax.inject.Provider;

import java.util.Objects;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Provider<Analytics> {

    public static final class InstanceHolder {
        private static final AnalyticsModule_ProvideAnalyticsFactory INSTANCE = new AnalyticsModule_ProvideAnalyticsFactory();

        private InstanceHolder() {
        }
    }

    public static AnalyticsModule_ProvideAnalyticsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Analytics provideAnalytics() {
        return Objects.requireNonNull(AnalyticsModule.INSTANCE.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public Analytics get() {
        return provideAnalytics();
    }
}
