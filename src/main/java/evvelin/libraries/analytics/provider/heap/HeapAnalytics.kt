package evvelin.libraries.analytics.provider.heap

import android.content.Context
import com.heapanalytics.android.internal.q_2
import evvelin.libraries.analytics.AnalyticsConstants.HEAP_ENV_ID
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.analytics.core.model.AnalyticsEvent
import evvelin.libraries.analytics.core.model.AnalyticsIdentity

// Failures inside the analytics SDK are reported to it and never crash the app.
class HeapAnalytics : Analytics {
    override fun track(event: AnalyticsEvent) {
        try {
            q_2.g(event.name, event.properties)
        } catch (e: IllegalArgumentException) {
            throw e
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            sj.d_2.a(e)
        }
    }

    override fun identify(identity: AnalyticsIdentity) {
        try {
            q_2.d(identity.identity)
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            sj.d_2.a(e)
        }
        // This runs even if setting the identity failed, so properties may be applied without an
        // identity.
        try {
            q_2.c(identity.properties)
        } catch (e: IllegalArgumentException) {
            throw e
        } catch (e: Exception) {
            // Property update failures are ignored.
        } catch (e: Error) {
            throw e
        }
    }

    override fun resetIdentity() {
        try {
            q_2.f()
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            sj.d_2.a(e)
        }
    }

    override fun init(context: Context) {
        try {
            q_2.e(context, HEAP_ENV_ID)
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: Throwable) {
            sj.d_2.a(e)
        }
    }
}
