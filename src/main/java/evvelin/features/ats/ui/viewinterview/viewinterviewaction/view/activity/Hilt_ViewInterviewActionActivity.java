/*
 * Base activity that wires Hilt injection into ViewInterviewActionActivity. The constructor
 * registers a context-available listener. When that listener fires, inject() gets the activity
 * component through a lazily built ActivityComponentManager, casts it to
 * ViewInterviewActionActivity_GeneratedInjector and injects the activity, and the injected flag
 * keeps this to one run.
 */
package evvelin.features.ats.ui.viewinterview.viewinterviewaction.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

public abstract class Hilt_ViewInterviewActionActivity extends EvveLinBaseActivity implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked locking in activityComponentManager() hands other threads a
    * fully built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   private boolean injected;

   public Hilt_ViewInterviewActionActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Injection waits for the context-available callback instead of running in the constructor,
      // where the activity has no context yet.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ViewInterviewActionActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager activityComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.activityComponentManager().generatedComponent();
   }

   public GeneratedComponentManager componentManager() {
      return this.activityComponentManager();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the superclass factory to DefaultViewModelFactories, whose result becomes this
      // activity's default view-model factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      // After the first call, later calls to inject() return without injecting again.
      if (!this.injected) {
         this.injected = true;
         ((ViewInterviewActionActivity_GeneratedInjector)this.generatedComponent()).injectViewInterviewActionActivity((ViewInterviewActionActivity) this);
      }

   }
}
