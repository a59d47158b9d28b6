package evvelin.features.timeoff.ui.policy.view.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import kk.b_2;

public abstract class Hilt_TimeOffPolicyDetailActivity extends EvveLinBaseActivity implements b_2 {
  /**
   * Volatile, so the unlocked first check in getComponentManager sees a fully built manager.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to at most once per activity instance.
   */
  private boolean injected = false;

  public Hilt_TimeOffPolicyDetailActivity() {
    // Only registers a listener here; injection waits until onContextAvailable fires.
    _initHiltInternal();
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does nothing.
      injected = true;
      ((TimeOffPolicyDetailActivity_GeneratedInjector) generatedComponent()).injectTimeOffPolicyDetailActivity(((TimeOffPolicyDetailActivity) this));
    }
  }

  public final a_2 getComponentManager() {
    if (componentManager == null) {
      // Locks on a private object; the second null check ensures createComponentManager runs at
      // most once per instance.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
