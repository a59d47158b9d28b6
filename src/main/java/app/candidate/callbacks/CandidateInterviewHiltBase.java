/*
 * Adds Hilt injection to the interview fragment on top of ErrorHandlingFragment.
 * generatedComponent lazily creates a FragmentComponentManager. Both onAttach overloads wrap the
 * host context and then inject the concrete subclass once through InterviewFragmentVisitor.
 * getContext and onGetLayoutInflater return the component-aware wrapper, so inflated views and
 * callers see the injected bindings.
 */
package app.candidate.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.filter.ErrorHandlingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CandidateInterviewHiltBase extends ErrorHandlingFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, which double-checked locking needs to publish the manager safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean getContextFallback;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps concurrent first callers from building two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the fix flag is off. Otherwise it returns the
        // wrapper created on first use.
        if (super.getContext() == null && !getContextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    /**
     * This method is public, unlike its counterparts, but it is still idempotent: after the first
     * call, later calls do nothing because componentContext is set.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must precede injection so that the component can resolve against the wrapped context.
        initializeComponentContext();
        // The first attach flips the flag, so a later attach skips injection.
        if (!injected) {
            injected = true;
            ((InterviewFragmentVisitor) this.generatedComponent()).injectCandidateInterviewFragment((CandidateInterviewFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the wrapper so that views inflated by this fragment get the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity while keeping its old
        // wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((InterviewFragmentVisitor) this.generatedComponent()).injectCandidateInterviewFragment((CandidateInterviewFragment) this);
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles injected ViewModels and delegates the rest to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
