/*
 * Base class for CelebrationDetailActivity that connects it to Hilt. The constructor registers a
 * context-available listener, that listener calls inject(), and inject() gets the
 * CelebrationDetailActivity_GeneratedInjector from the activity's component to fill the activity.
 * One lazily created component manager backs both componentManager() and generatedComponent().
 */
package evvelin.features.home.ui.celebration.view;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import evvelin.libraries.common.core.ui.base.view.EvveLinBaseComponentActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CelebrationDetailActivity extends EvveLinBaseComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the unlocked null check in getComponentManagerInternal sees a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Guards against injecting more than once.
  private boolean injected = false;

  public Hilt_CelebrationDetailActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManagerInternal();
  }

  public final ActivityComponentManager getComponentManagerInternal() {
    // This is double-checked locking. The lock is taken only while the manager is still null, and
    // the second check stops two threads from each creating one.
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

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CelebrationDetailActivity_GeneratedInjector) generatedComponent()).injectCelebrationDetailActivity((CelebrationDetailActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to Hilt's activity factory as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
