/*
 * Base activity that wires Hilt injection into TimeOffApplyActivity. The constructor registers a
 * context-available listener; when the context arrives, inject() fetches the activity component
 * through a lazily built ActivityComponentManager and injects the subclass. It also wraps the
 * default view-model factory, so view models requested from this activity go through Hilt.
 */
package evvelin.features.timeoff.ui.apply.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

public abstract class Hilt_TimeOffApplyActivity extends EvveLinBaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TimeOffApplyActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  public void inject() {
    // The flag makes injection run once even if the listener fires again, and the cast assumes the
    // runtime class is TimeOffApplyActivity.
    if (!injected) {
      injected = true;
      ((TimeOffApplyActivity_GeneratedInjector) generatedComponent()).injectTimeOffApplyActivity((TimeOffApplyActivity) this);
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two racing threads still create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models can be created
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
