/*
 * Base activity that wires Hilt member injection into TimeOffHistoryStatementActivity. The
 * constructor only registers a context-available listener, and that listener calls inject().
 * inject() casts the component from a lazily created ActivityComponentManager to the injector
 * interface and injects the concrete subclass. The same manager backs generatedComponent(), and
 * the default ViewModel factory is routed through DefaultViewModelFactories.
 */
package evvelin.features.timeoff.ui.statement.view;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_TimeOffHistoryStatementActivity extends EvveLinBaseActivity implements
    GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManager;

  /**
   * Guards inject() so members are injected at most once per activity instance; it is a plain
   * field that inject() reads and writes without locking.
   */
  private boolean injected = false;

  public Hilt_TimeOffHistoryStatementActivity() {
    _initHiltInternal();
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManager_2();
  }

  /**
   * Casts this to TimeOffHistoryStatementActivity, so a subclass of any other type fails here with
   * ClassCastException. Repeat calls after the first do nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((TimeOffHistoryStatementActivity_GeneratedInjector) generatedComponent()).injectTimeOffHistoryStatementActivity((TimeOffHistoryStatementActivity) this);
    }
  }

  /**
   * Uses double-checked locking. The volatile field lets the unlocked first read see a fully built
   * manager, and the lock ensures that concurrent first calls create only one.
   */
  public final ActivityComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An overridable hook that builds the manager around this activity; componentManager_2() calls
   * it at most once.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injection waits for the context-available callback instead of running inside the constructor;
   * the constructor only registers this listener.
   */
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
    return componentManager_2().generatedComponent();
  }

  /**
   * Wraps the superclass's default factory by passing it, together with this activity, to
   * DefaultViewModelFactories.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
