/*
 * Base activity that injects PriorityInboxActivity's fields through a lazily built
 * ActivityComponentManager. The constructor registers a context-available listener, and when that
 * listener fires, inject casts the manager's component to PriorityInboxActivity_GeneratedInjector
 * and fills the subclass's fields. The componentManager and generatedComponent methods share the
 * single manager held in componentManager. The default view model factory is wrapped by
 * DefaultViewModelFactories around the superclass factory.
 */
package evvelin.features.home.ui.priorityinbox.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import evvelin.libraries.common.core.ui.base.view.EvveLinBaseComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PriorityInboxActivity extends EvveLinBaseComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Guards inject so the component fills the fields only once, even if the context callback fires
   * again.
   */
  private boolean injected = false;

  public Hilt_PriorityInboxActivity() {
    super();
    _initHiltInternal();
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PriorityInboxActivity_GeneratedInjector) generatedComponent()).injectPriorityInboxActivity((PriorityInboxActivity) this);
    }
  }

  /**
   * Volatile, so a thread that sees a non-null reference in the unlocked check also sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Creates the component manager once, using double-checked locking.
  public final ActivityComponentManager lazyComponentManager() {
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
    // Builds the manager around this activity; lazyComponentManager calls it at most once.
    return new ActivityComponentManager(this);
  }

  // Injects the activity as soon as a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
