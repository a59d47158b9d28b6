/*
 * Gives ForwardRequestActivity an abstract base that injects its dependencies and supplies a
 * Hilt-aware view model factory. The constructor registers a context-available listener, so
 * inject() runs once the activity's context is ready. The injected flag makes any later inject()
 * calls do nothing. The component comes from an ActivityComponentManager that is created on first
 * use under double-checked locking.
 */
package evvelin.features.timeoff.ui.forward.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

/**
 * A base activity that can be injected with Hilt.
 */
public abstract class Hilt_ForwardRequestActivity extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so once one thread stores a manager inside the lock, other threads that read it
   * outside the lock see the finished object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ForwardRequestActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ForwardRequestActivity_GeneratedInjector) generatedComponent()).injectForwardRequestActivity((ForwardRequestActivity)this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public final ActivityComponentManager componentManagerInternal() {
    // The check is repeated inside the lock so that two threads arriving together still create
    // only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Lets Hilt supply view models for this activity, passing the superclass factory along as the
   * fallback.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
