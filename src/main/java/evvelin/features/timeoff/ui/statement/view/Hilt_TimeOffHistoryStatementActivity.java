package evvelin.features.timeoff.ui.statement.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

public abstract class Hilt_TimeOffHistoryStatementActivity extends EvveLinBaseActivity implements
    kk.b_2 {
  /**
   * Guards the one-time creation of componentManager in componentManager_2().
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so the unlocked first check in componentManager_2() sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  /**
   * Makes inject() run at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  public Hilt_TimeOffHistoryStatementActivity() {
    // Registered in the constructor so that injection happens as soon as a context becomes
    // available.
    _initHiltInternal();
  }

  public kk.b_2 componentManager() {
    return componentManager_2();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TimeOffHistoryStatementActivity_GeneratedInjector) generatedComponent()).injectTimeOffHistoryStatementActivity((TimeOffHistoryStatementActivity) this);
    }
  }

  public final dagger.hilt.android.internal.managers.a_2 componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two racing threads cannot each create a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new d.b_2() {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
