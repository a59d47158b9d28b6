/*
 * Contract for features that the registry ranks by priority and checks for applicability.
 */
package app.featureflags

interface PrioritizedFeature {
    val priority: Int
    fun isApplicable(): Boolean
    fun isEnabled(): Boolean
}
