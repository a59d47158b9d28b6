/*
 * Provides Hilt injection for the profile fragment on top of BaseFragment. A lazily built
 * FragmentComponentManager supplies the component. onAttach creates a context wrapper and then
 * injects the concrete subclass once through ProfileFragmentVisitor. The wrapper is reused for
 * getContext and layout inflation, and ViewModels use Hilt's default factory.
 */
package app.candidate.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralrolor.evvelin.candidate.fragment.CandidateProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.filter.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CandidateProfileHiltBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that threads reading it outside the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean getContextFallback;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates at most one manager per fragment instance.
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
            // The flag is captured once, together with the wrapper. It controls getContext after
            // detach.
            getContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // A null base context with the flag off gives null. Any other case returns the cached
        // wrapper.
        if (super.getContext() == null && !getContextFallback) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }
    @Override
    public final void onAttach(Context context) {
        // The superclass attach must run first so that the base context exists when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        // Guards against injecting twice when both attach callbacks fire.
        if (!injected) {
            injected = true;
            ((ProfileFragmentVisitor) this.generatedComponent()).injectCandidateProfileFragment((CandidateProfileFragment) this);
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes inflated views see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattachment to another activity while the old wrapper remains cached.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ProfileFragmentVisitor) this.generatedComponent()).injectCandidateProfileFragment((CandidateProfileFragment) this);
        }
    }

    public ContextWrapper componentContext;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory sits in front of the superclass factory, which handles the
        // ViewModels Hilt does not.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
