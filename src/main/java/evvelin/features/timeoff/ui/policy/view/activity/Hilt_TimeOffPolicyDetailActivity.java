/*
 * Connects TimeOffPolicyDetailActivity to Hilt. The constructor registers a context-available
 * listener, and when the activity gains its context the listener calls inject(). inject() casts
 * the activity component to the injector interface and fills the activity's fields a single time.
 * The component manager is created lazily with double-checked locking, and generatedComponent()
 * and view model creation both go through it.
 */
package evvelin.features.timeoff.ui.policy.view.activity;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_TimeOffPolicyDetailActivity extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the unsynchronised first read in getComponentManager sees a manager fully
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TimeOffPolicyDetailActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public void inject() {
    // The flag keeps repeated context callbacks from injecting the same activity twice.
    if (!injected) {
      injected = true;
      ((TimeOffPolicyDetailActivity_GeneratedInjector) generatedComponent()).injectTimeOffPolicyDetailActivity(((TimeOffPolicyDetailActivity) this));
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // Passes the parent's default factory to Hilt's activity factory, which uses it as the
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
