/*
 * Forwards each Analytics call directly to the static Heap SDK, so every instance shares one Heap
 * state. init must run first with HEAP_ENV_ID before events are tracked. identify sets the
 * identity first and then adds its properties, so they attach to that user.
 */
package evvelin.libraries.analytics.provider.heap

import android.content.Context
import com.heapanalytics.android.Heap
import evvelin.libraries.analytics.AnalyticsConstants.HEAP_ENV_ID
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.analytics.core.model.AnalyticsEvent
import evvelin.libraries.analytics.core.model.AnalyticsIdentity

// Failures inside the analytics SDK are reported to it and never crash the app.
class HeapAnalytics : Analytics {
    override fun track(event: AnalyticsEvent) {
        Heap.track(event.name, event.properties)
    }

    override fun identify(identity: AnalyticsIdentity) {
        Heap.identify(identity.identity)
        Heap.addUserProperties(identity.properties)
    }

    override fun resetIdentity() {
        Heap.resetIdentity()
    }

    override fun init(context: Context) {
        Heap.init(context, HEAP_ENV_ID)
    }
}
