/*
 * Keeps registered features in a copy-on-write list, so iteration tolerates concurrent
 * registration.
 */
package app.featureflags

import java.util.concurrent.CopyOnWriteArrayList

object FeatureRegistry {
    val registry: CopyOnWriteArrayList<PrioritizedFeature> = CopyOnWriteArrayList()

    fun isFeatureEnabled(): Boolean {
        // Takes the applicable feature with the smallest priority number. No match gives false.
        val activeFeature = registry
            .filter { it.isApplicable() }
            .sortedWith(PriorityComparator())
            .firstOrNull()
        return activeFeature?.isEnabled() ?: false
    }
}
