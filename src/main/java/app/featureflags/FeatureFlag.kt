/*
 * Lists feature flags, each with a key and a default value.
 */
package app.featureflags

enum class FeatureFlag(val key: String, val defaultValue: Boolean) {
    DARK_MODE("feature.darkmode", false)
}
