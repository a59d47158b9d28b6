/*
 * Gives the conversations fragment Hilt injection on top of BaseFragment. The component manager is
 * created lazily. onAttach first builds a component-aware wrapper around the host context, then
 * casts the component to ConversationsFragmentVisitor and injects the concrete subclass.
 * getContext and the layout inflater both hand out that wrapper, and ViewModels come from Hilt's
 * default factory.
 */
package app.candidate.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.filter.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CandidateConversationsHiltBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean getContextFallback;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked test skips locking once the manager is set. The locked test stops two
        // racing threads from each creating one.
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
            // Read once, with the wrapper, and used by getContext to decide whether to keep
            // answering after detach.
            getContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // When detached with the flag off, this returns null like a plain fragment. With the flag
        // on, the cached wrapper is still returned.
        if (super.getContext() == null && !getContextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }
    @Override
    public final void onAttach(Context context) {
        // Runs first so that super.getContext() is the new host when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        // Limits injection to one run per instance, even if both onAttach overloads are called.
        if (!injected) {
            injected = true;
            ((ConversationsFragmentVisitor) this.generatedComponent()).injectCandidateConversationsFragment((CandidateConversationsFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper belongs to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ConversationsFragmentVisitor) this.generatedComponent()).injectCandidateConversationsFragment((CandidateConversationsFragment) this);
        }
    }

    /**
     * Null until first initialization and never cleared afterwards.
     */
    public ContextWrapper componentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt ViewModels resolve here and other ViewModels still
        // come from it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
