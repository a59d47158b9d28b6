/*
 * Sorts features by ascending priority, so smaller numbers come first.
 */
package app.featureflags

class PriorityComparator : Comparator<PrioritizedFeature> {
    override fun compare(o1: PrioritizedFeature, o2: PrioritizedFeature): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
