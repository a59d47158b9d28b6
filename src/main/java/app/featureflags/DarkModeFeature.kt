/*
 * A priority-3 feature that always applies and always reports disabled, because its single-branch
 * when returns false.
 */
package app.featureflags

class DarkModeFeature : PrioritizedFeature {
    override val priority: Int
        get() = 3

    override fun isApplicable(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return when (FeatureFlag.DARK_MODE) {
            FeatureFlag.DARK_MODE -> false
        }
    }
}
