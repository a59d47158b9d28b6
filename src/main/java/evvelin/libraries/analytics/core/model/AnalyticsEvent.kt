/*
 * Describes a named event with optional string properties, passed to Analytics.track.
 */
package evvelin.libraries.analytics.core.model

open class AnalyticsEvent(
    val name: String,
    val properties: Map<String, String>? = null
)
