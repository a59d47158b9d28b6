/*
 * Gives the timeline fragment Hilt injection on top of BaseListFragment. A lazily created
 * FragmentComponentManager supplies the component. On attach, the host context is wrapped, the
 * component is cast to CandidateTimelineEntryPoint, and inject runs once on the concrete subclass.
 * getContext and the inflater return the wrapper, and ViewModels use Hilt's default factory.
 */
package app.candidate.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralrolor.evvelin.candidate.fragment.CandidateTimelineFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.filter.BaseListFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CandidateTimelineHiltBase extends BaseListFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the manager built under the lock is fully visible to unlocked readers.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean getContextFallback;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: at most one manager is created, even with concurrent first
        // calls.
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
            // Captured together with the wrapper. It decides whether getContext still answers
            // after detach.
            getContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Detached with the flag off gives null, as a plain fragment would. Otherwise the
        // first-built wrapper is returned.
        if (super.getContext() == null && !getContextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }
    @Override
    public final void onAttach(Context context) {
        // Super runs first so that the wrapper is built on the current host context.
        super.onAttach(context);
        initializeComponentContext();
        // The flag makes injection happen once, even though there are two attach callbacks.
        if (!injected) {
            injected = true;
            ((CandidateTimelineEntryPoint) this.generatedComponent()).inject((CandidateTimelineFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated here see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast if the fragment is reattached to a different activity while holding the old
        // wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CandidateTimelineEntryPoint) this.generatedComponent()).inject((CandidateTimelineFragment) this);
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes injected ViewModels and falls back to the superclass factory for
        // the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
