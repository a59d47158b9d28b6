/*
 * Hilt plumbing for the recruit fragment: attaching builds a Hilt context wrapper and injects the
 * fragment once, and getContext, the layout inflater and the view model factory hand out
 * Hilt-aware versions. The attached flag limits injection to one run even when both onAttach
 * overloads fire.
 */
package app.recruit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.filter.ErrorHandlingFragment;
import dagger.hilt.internal.Preconditions;

import com.ralrolor.evvelin.index.fragment.RecruitFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for {@link RecruitFragment}: owns the fragment component and
 * injects the fragment on its first attach.
 */
public abstract class HiltFragmentBase extends ErrorHandlingFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true before the first injection so later attaches skip it.
     */
    public boolean attached = false;

    /**
     * Builds the wrapper once, so later calls keep the first wrapper. contextReady records whether
     * FragmentGetContextFix reports the get-context fix as disabled for that context.
     */
    private void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context (before attach or after detach) this returns null, unless
        // contextReady is true, in which case the wrapper path below runs instead.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // In AndroidX this super call also calls onAttach(Activity) when the host is an activity,
        // so the check and injection there run first and the code below finds both already done.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.attached) {
            this.attached = true;
            ((RecruitFragmentInjector) this.generatedComponent()).injectInto((RecruitFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around it, so views inflated for this fragment see
        // the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On the first attach there is no wrapper yet; later attaches must be to the activity the
        // existing wrapper was built for.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.attached) {
            this.attached = true;
            ((RecruitFragmentInjector) this.generatedComponent()).injectInto((RecruitFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to DefaultViewModelFactories; the returned factory creates this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
