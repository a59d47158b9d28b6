/*
 * Supplies Hilt injection to the tasks fragment on top of ErrorHandlingFragment. The component
 * manager is created lazily. On attach, the host context is wrapped and the concrete subclass is
 * injected once through TasksFragmentVisitor. getContext and the layout inflater both use that
 * wrapper, and ViewModels are created through Hilt's default factory.
 */
package app.candidate.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralrolor.evvelin.candidate.fragment.CandidateTasksFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.filter.ErrorHandlingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CandidateTasksHiltBase extends ErrorHandlingFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean getContextFallback;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked without the lock for speed, then rechecked under the lock so that only one
        // manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only on first initialization. getContext reads it to decide what to return once
            // the fragment is detached.
            getContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // When detached, this returns null unless the fallback flag keeps the cached wrapper
        // available.
        if (super.getContext() == null && !getContextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }
    @Override
    public final void onAttach(Context context) {
        // Calling super first makes super.getContext() return the new host before the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        // Injection runs once per instance, whichever onAttach overload runs first.
        if (!injected) {
            injected = true;
            ((TasksFragmentVisitor) this.generatedComponent()).injectCandidateTasksFragment((CandidateTasksFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views resolve through the component wrapper instead of the bare host.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the cached wrapper's activity differs from the one
        // being attached.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((TasksFragmentVisitor) this.generatedComponent()).injectCandidateTasksFragment((CandidateTasksFragment) this);
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Injected ViewModels come from Hilt, and everything else comes from the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
