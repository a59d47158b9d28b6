/*
 * Injects SearchActivity's members from an activity component the first time the activity's
 * context becomes available, and makes default ViewModel creation go through that same component.
 * The constructor registers the listener that calls inject(). inject() reaches the component
 * through generatedComponent(), which builds the ActivityComponentManager lazily on first use. The
 * injected flag keeps injection to a single run per instance.
 */
package com.ralrolor.evvelin.search.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ui.ErrorHandlingActivity;

/**
 * Base of SearchActivity that injects it once its context is available, and gives its tabs (Hilt fragments among
 * them) the activity component.
 */
public abstract class Hilt_SearchActivity extends ErrorHandlingActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading a non-null value outside the lock sees a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeat or re-entrant call to inject() does nothing.
   */
  private boolean injected = false;

  public Hilt_SearchActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // recheck inside the lock means two racing threads still create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchActivity_GeneratedInjector) generatedComponent()).injectSearchActivity((SearchActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own default factory so that ViewModels the component knows are built
    // from it, and others fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
