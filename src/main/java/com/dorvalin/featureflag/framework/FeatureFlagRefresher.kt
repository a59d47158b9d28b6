/*
 * Singleton lifecycle observer: each time an owner reaches ON_START, it refreshes every
 * RemoteFeatureFlagProvider in FeatureRegistry.registry.
 */
package com.dorvalin.featureflag.framework

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.featureflags.FeatureRegistry
import featureflags.RemoteFeatureFlagProvider

object FeatureFlagRefresher : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onApplicationStart() {
    FeatureRegistry.registry.filterIsInstance<RemoteFeatureFlagProvider>().forEach { featureHandler ->
      featureHandler.refresh()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onApplicationDestroy(owner: LifecycleOwner) {
    // Removing itself on ON_DESTROY stops the destroyed owner's lifecycle from keeping a reference
    // to this shared object.
    owner.lifecycle.removeObserver(this)
  }
}
