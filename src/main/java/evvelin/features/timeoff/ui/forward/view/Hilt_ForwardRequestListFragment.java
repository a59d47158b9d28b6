/*
 * Ties the fragment to its dependency component. onAttach builds the wrapped context and then
 * calls inject, which casts generatedComponent() to ForwardRequestListFragment_GeneratedInjector
 * to fill in the subclass. componentManager creates the FragmentComponentManager lazily under a
 * lock. getContext returns the wrapper, and the inherited view model factory is handed to
 * DefaultViewModelFactories.getFragmentFactory.
 */
package evvelin.features.timeoff.ui.forward.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import evvelin.libraries.common.ui.base.EvveLinBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base of ForwardRequestListFragment that injects it once on attach. It wraps the context and the inflater so that
 * views can reach this fragment's component.
 */
public abstract class Hilt_ForwardRequestListFragment extends EvveLinBaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * This is read only when componentContext is built, so it stays false before the first attach
     * and getContext then returns null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile, so a reader outside the lock never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Nothing here resets it, so an instance attached again is not injected a second time.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Null before attach, unless the context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // After detach this line is reached only with the fix disabled, and it then returns the
        // wrapper built at the first attach.
        return this.componentContext;
    }

    private void initializeComponentContext() {
        // Both onAttach overloads and getContext call this; only the first call builds the wrapper
        // and reads the flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // This second check runs under the lock, so when two threads both saw null, only
                // the first creates the manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The flag makes injection run only once, although both onAttach overloads call this method.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ForwardRequestListFragment_GeneratedInjector) generatedComponent()).injectForwardRequestListFragment((ForwardRequestListFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // AndroidX Fragment.onAttach(Context) calls the Activity overload when the host has an
        // activity, so with such a host the wrapper and injection happen there and the two calls
        // below find them done.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach componentContext is null and the check passes. On a later one, the
        // existing wrapper must lead back to this same activity, else IllegalStateException is
        // thrown.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
