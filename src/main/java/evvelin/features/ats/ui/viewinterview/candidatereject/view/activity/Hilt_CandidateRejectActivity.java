/*
 * Base activity that prepares dependency injection for CandidateRejectActivity. The constructor
 * registers a context-available listener, and that listener calls inject once a context exists.
 * inject gets the component from a lazily created ActivityComponentManager, casts it to
 * CandidateRejectActivity_GeneratedInjector and injects the activity. The default ViewModel
 * factory is also wrapped so the Hilt factory can supply view models.
 */
package evvelin.features.ats.ui.viewinterview.candidatereject.view.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CandidateRejectActivity extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by activityComponentManager; volatile so the double-checked lock publishes
   * a fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting so later context-available callbacks do nothing.
   */
  private boolean injected = false;

  public Hilt_CandidateRejectActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      CandidateRejectActivity_GeneratedInjector injector = (CandidateRejectActivity_GeneratedInjector) generatedComponent();
      // This cast throws ClassCastException unless the running instance is a
      // CandidateRejectActivity.
      CandidateRejectActivity candidateRejectActivity = (CandidateRejectActivity) this;

      injector.injectCandidateRejectActivity(candidateRejectActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return activityComponentManager();
  }

  public final ActivityComponentManager activityComponentManager() {
    // The first check skips the lock once the manager exists, and the second check stops two
    // racing threads from each creating one.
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
