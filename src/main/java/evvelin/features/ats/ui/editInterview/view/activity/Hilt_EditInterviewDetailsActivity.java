/*
 * Serves as the base of EditInterviewDetailsActivity and ties Hilt injection to the activity
 * lifecycle. The constructor registers a context-available listener. When the context arrives,
 * inject() asks the lazily built ActivityComponentManager for its component and injects the
 * activity once. The same manager also backs generatedComponent() and the default ViewModel
 * factory.
 */
package evvelin.features.ats.ui.editInterview.view.activity;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_EditInterviewDetailsActivity extends EvveLinBaseActivity
		implements
      GeneratedComponentManagerHolder {

	/**
	 * Volatile so that the unlocked first check in componentManagerInternal sees a fully published
	 * manager.
	 */
	private volatile ActivityComponentManager
	componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	public Hilt_EditInterviewDetailsActivity() {
		_initHiltInternal();
	}

	public GeneratedComponentManager<?> componentManager() { return componentManagerInternal(); }

	public void inject() {
		if (!injected) {
			// Set before injecting so that a repeated context callback does nothing.
			injected = true;
			((EditInterviewDetailsActivity_GeneratedInjector)
			 generatedComponent()).injectEditInterviewDetailsActivity((EditInterviewDetailsActivity) this);
		}
	}

	public final ActivityComponentManager
			componentManagerInternal() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				// Checked again inside the lock so that two racing threads create only one
				// manager.
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
		}
		public ActivityComponentManager
		createComponentManager() {
			return new ActivityComponentManager(this);
		}

		// Injects once the activity's context becomes available.
		private void _initHiltInternal() {
			addOnContextAvailableListener(new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context
					context) {
						inject();
	        }
        });
    }

	@Override
	public final Object generatedComponent() {
		return componentManagerInternal().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that Hilt can supply ViewModels with their injected
		// dependencies.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
