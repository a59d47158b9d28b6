/*
 * Base activity that registers a ContextAvailableListener in its constructor so injection runs
 * once the context is ready. It lazily creates a single ActivityComponentManager under
 * componentLock to supply the generated component, and it wraps the default ViewModel factory with
 * the activity factory from DefaultViewModelFactories.
 */
package app.notifications;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.MigrationCheckActivity;

public abstract class HiltBaseActivity extends MigrationCheckActivity
    implements GeneratedComponentManager<Object> {

  /**
   * Volatile, so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by ContextAvailableListener just before injecting, which keeps injection to one pass.
   */
  public boolean injected = false;

  public HiltBaseActivity() {
    super();
    addOnContextAvailableListener(
      new ContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, baseFactory);
  }
}
