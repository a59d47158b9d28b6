/*
 * Base for TimeOffSummaryActivity that wires Hilt injection. The constructor registers a context
 * listener. When the context becomes available, inject gets the activity's component from the
 * lazily created manager, casts it to TimeOffSummaryActivity_GeneratedInjector and injects this
 * activity. The default ViewModel factory is also routed through Hilt.
 */
package evvelin.features.timeoff.ui.summary.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

public abstract class Hilt_TimeOffSummaryActivity extends EvveLinBaseActivity implements GeneratedComponentManager {
  /**
   * Marked volatile so that a manager built on one thread is seen fully built by other threads in
   * the double-checked lock below.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_TimeOffSummaryActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInstance();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManagerInstance() {
    // Checked twice: the outer check skips locking once the manager exists, and the inner one
    // stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // The flag makes injection run at most once, even if the context listener fires again or
    // inject is called directly.
    if (!injected) {
      injected = true;
      ((TimeOffSummaryActivity_GeneratedInjector) this.generatedComponent()).injectTimeOffSummaryActivity((TimeOffSummaryActivity) this);
    }
  }
}
