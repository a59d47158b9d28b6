/*
 * Holds the Heap environment id that HeapAnalytics passes to Heap.init.
 */
package evvelin.libraries.analytics

object AnalyticsConstants {
    const val HEAP_ENV_ID = "YOUR_HEAP_ENV_ID"
}
