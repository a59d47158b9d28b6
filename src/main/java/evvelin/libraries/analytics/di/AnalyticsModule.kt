/*
 * Supplies the Analytics implementation, returning a new HeapAnalytics on every call.
 */
package evvelin.libraries.analytics.di

import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.analytics.provider.heap.HeapAnalytics

object AnalyticsModule {
    fun provideAnalytics(): Analytics {
        return HeapAnalytics()
    }
}
