/*
 * Adds Hilt injection for PeopleSearchFragment on top of BaseFragment. The fragment's context is
 * wrapped once in a component context, and the component manager is created lazily on first use.
 * The first onAttach casts the generated component to PeopleSearchFragmentInjector and injects
 * this object, which must be a PeopleSearchFragment. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt's wrappers, so lookups made through them resolve
 * against this fragment's component.
 */
package evvelin.hris.listeners;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.filter.BaseFragment;

import com.ralrolor.evvelin.hris.fragment.PeopleSearchFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    /**
     * Only a call made while componentContext is null builds the wrapper. That same call also
     * records whether the getContext fix is disabled.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment has no host context and the fix is enabled, this returns null. With
        // the fix disabled, it returns the wrapper built earlier.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Fragment.onAttach(Context) calls the Activity overload, so both overloads run for one
        // attach. This flag lets only the first of them inject.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((PeopleSearchFragmentInjector) generatedComponent()).injectPeopleSearchFragment((PeopleSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component wrapper, so views inflated for this fragment
        // can reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because componentContext is still null. A later attach fails if
        // it comes from a different activity than the one the wrapper was built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((PeopleSearchFragmentInjector) generatedComponent()).injectPeopleSearchFragment((PeopleSearchFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory, so view models for this fragment are
        // built through Hilt and other requests still reach the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
