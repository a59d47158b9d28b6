/*
 * Base activity that prepares dependency injection for InterviewActivity. Construction registers a
 * listener that runs inject when a context becomes available. inject uses the component from an
 * ActivityComponentManager, which is built once under a lock, to inject the activity, and the
 * injected flag keeps it to one run. The default ViewModel factory is swapped for the Hilt
 * activity factory.
 */
package evvelin.features.ats.ui.viewinterview.interview.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_InterviewActivity extends EvveLinBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until activityComponentManager first runs; volatile so the unlocked null check reads a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_InterviewActivity() {
    super();
    _initHiltInternal();
  }

  public void inject() {
    // Guards against a second injection if the context-available callback fires again.
    if (!injected) {
      injected = true;
      InterviewActivity_GeneratedInjector injector = (InterviewActivity_GeneratedInjector) generatedComponent();
      // Throws ClassCastException unless the instance is an InterviewActivity.
      InterviewActivity interviewActivity = (InterviewActivity) this;

      injector.injectInterviewActivity(interviewActivity);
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
   * Called only under componentManagerLock, so each activity gets at most one manager.
   */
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
