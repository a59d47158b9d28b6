/*
 * Pairs a user identity with optional string properties that HeapAnalytics adds as user
 * properties.
 */
package evvelin.libraries.analytics.core.model

class AnalyticsIdentity(
    val identity: String,
    val properties: Map<String, String>? = null
)
