/*
 * Plugs the home fragment into Hilt. On attach it wraps the host context once, then injects the
 * fragment a single time through a component that is built lazily. getContext and
 * onGetLayoutInflater hand out that wrapper instead of the raw host context, and the default
 * ViewModel factory is wrapped by Hilt's fragment factory. The wrapper, the flag from the
 * getContext fix and the injected flag are set once and never reset here, and injectIfNecessary
 * runs before generatedComponent is used for injection.
 */
package app.home;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import com.video.downloader.snapx.ui.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until injectIfNecessary first runs; onAttach(Activity) compares the activity behind
   * it with a newly attached one.
   */
  public ContextWrapper fragmentContextWrapper;

  /**
   * When true, getContext keeps returning the wrapper even after the host context is gone.
   */
  public boolean contextInitialized;

  /**
   * Volatile so the unlocked read in generatedComponent sees a fully built manager published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Indicates that injection has been performed for this fragment.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity would leave the wrapper bound to the old one, so this
    // check fails instead of reusing it.
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNecessary();
    // AndroidX's onAttach(Context) forwards to onAttach(Activity) when a host activity exists, so
    // both overrides can run for one attach; the flag keeps inject to a single call.
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper makes views inflated by this fragment see the
    // fragment's Hilt context rather than the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the host context once, so that Hilt can resolve the fragment's components.
  public final void injectIfNecessary() {
    if (fragmentContextWrapper == null) {
      Context caller = super.getContext();
      this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(caller, this);
      this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second, inside the lock, stops two threads from both creating one.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null; with contextInitialized false this
    // returns null, and with it true it returns the wrapper built at attach.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    } else {
      injectIfNecessary();
      return fragmentContextWrapper;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wrapping the default factory lets Hilt supply view models for this fragment, with the
    // default factory passed in as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
