/*
 * Defines the analytics calls; HeapAnalytics implements them over the Heap SDK, and
 * AnalyticsModule returns that implementation.
 */
package evvelin.libraries.analytics.core

import android.content.Context
import evvelin.libraries.analytics.core.model.AnalyticsEvent
import evvelin.libraries.analytics.core.model.AnalyticsIdentity

interface Analytics {
    fun init(context: Context)
    fun track(event: AnalyticsEvent)
    fun identify(identity: AnalyticsIdentity)
    fun resetIdentity()
}
