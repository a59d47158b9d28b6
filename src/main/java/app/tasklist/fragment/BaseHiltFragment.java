/*
 * Hilt base for TaskListFragment: it lazily creates one FragmentComponentManager, wraps the
 * fragment's context so Hilt can resolve bindings through it, and injects the fragment on attach.
 * Both onAttach overloads build the wrapper before asking generatedComponent() for the injector
 * and share the injected flag, so only the first attach injects; view model factories and inflated
 * views also go through Hilt.
 */
package app.tasklist.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.filter.ErrorHandlingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.ralrolor.evvelin.task.fragment.TaskListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseHiltFragment extends ErrorHandlingFragment
    implements GeneratedComponentManager<Object> {

  // Component manager for this fragment. This is volatile as the generated component uses a
  // double-check lock at the point of access.
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the double-checked creation in generatedComponent(); being final, every thread
   * locks the same object.
   */
  public final Object componentLock = new Object();

  // Context wrapper handed out by getContext(), created on first use.
  public ContextWrapper componentContext;

  // Whether getContext() may still return the wrapper when the fragment has no context.
  public boolean contextReady;

  /**
   * Set before injecting, so a later onAttach call sees true and skips a second injection.
   */
  public boolean injected = false;

  /**
   * @see androidx.fragment.app.Fragment#onAttach(Context)
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The cast to TaskListFragment throws ClassCastException unless the concrete subclass is
    // TaskListFragment.
    if (!injected) {
      injected = true;
      ((TaskListFragmentInjector) generatedComponent()).injectTaskListFragment((TaskListFragment) BaseHiltFragment.this);
    }
  }

  /**
   * @see androidx.fragment.app.Fragment#getContext()
   */
  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no context and contextReady is false; otherwise the
    // wrapper is created on demand and returned, even after detach when contextReady is true.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(BaseHiltFragment.this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * @see androidx.fragment.app.Fragment#getDefaultViewModelProviderFactory
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        BaseHiltFragment.this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * @see androidx.fragment.app.Fragment#onGetLayoutInflater(Bundle)
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a Hilt context wrapper lets views inflated for this fragment reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise the check
    // fails with the message below, since the old wrapper would otherwise be kept for a different
    // activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not "
            + "be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((TaskListFragmentInjector) generatedComponent()).injectTaskListFragment((TaskListFragment) BaseHiltFragment.this);
    }
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextReady is computed once, together with the wrapper, from the flag check on the
      // fragment's current context.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
