package evvelin.features.ats.ui.editInterview.view.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import evvelin.libraries.common.ui.base.EvveLinBaseActivity;

import kk.b_2;

public abstract class Hilt_EditInterviewDetailsActivity extends EvveLinBaseActivity
		implements
      b_2 {

	private volatile dagger.hilt.android.internal.managers.a_2
	componentManager;

	private final Object componentManagerLock = new Object();

	/**
	 * Guards inject() so the activity's members are filled in at most once per instance.
	 */
	private boolean injected = false;

	public Hilt_EditInterviewDetailsActivity() {
		// Registers the listener from the constructor, before the context becomes available, so
		// the callback is not missed.
		_initHiltInternal();
	}

	public b_2 componentManager() { return componentManagerInternal(); }

	public void inject() {
		if (!injected) {
			injected = true;
			((EditInterviewDetailsActivity_GeneratedInjector)
			 generatedComponent()).injectEditInterviewDetailsActivity((EditInterviewDetailsActivity) this);
		}
	}

	public final dagger.hilt.android.internal.managers.a_2
			componentManagerInternal() {
		// Double-checked locking: the volatile field lets later calls skip the lock once the
		// manager exists, and the second check stops two threads both creating one.
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
		}
		public dagger.hilt.android.internal.managers.a_2
		createComponentManager() {
			return new dagger.hilt.android.internal.managers.a_2(this);
		}

		// Injects once the activity's context becomes available.
		private void _initHiltInternal() {
			addOnContextAvailableListener(new d.b_2() {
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
		return ik.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}
}
