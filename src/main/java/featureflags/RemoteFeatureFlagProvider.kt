package featureflags

import app.featureflags.PrioritizedFeature

/**
 * A registered feature whose value comes from a remote source; FeatureFlagRefresher asks it to
 * fetch that value again each time the app comes to the foreground.
 */
interface RemoteFeatureFlagProvider : PrioritizedFeature {
    fun refresh()
}
