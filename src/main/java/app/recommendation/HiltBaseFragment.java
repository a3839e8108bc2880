/*
 * Gives RecommendationVideosFragment its Hilt setup. On attach it wraps the host context, builds a
 * component manager once and injects the fragment's fields a single time. The wrapped context is
 * what getContext returns, and it is also used to clone the layout inflater. The view model
 * factory is wrapped so Hilt can create view models. Both attach overloads call initContext, so
 * the wrapper exists before getContext hands it out.
 */
package app.recommendation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * Set from the Hilt flag on the first initContext call. When it is false and the fragment has
   * lost its host context, getContext returns null.
   */
  public boolean parentHasContext;

  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against a second injection. This matters when the framework's onAttach(Context)
   * forwards to onAttach(Activity) and both overloads would otherwise reach the inject call.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Hilt fragments must not be re-attached to a different activity.
    Preconditions.checkState(
        fragmentContextWrapper == null
            || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initContext();
    // Injection casts this to RecommendationVideosFragment, so this base class works only for that
    // subclass.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((RecommendationVideosFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((RecommendationVideosFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Makes sure the fragment injector below has the right context.
  public final void initContext() {
    // The wrapper is created once and kept across later attaches. The check in onAttach(Activity)
    // rejects reusing it with a different activity.
    if (fragmentContextWrapper == null) {
      Context context = super.getContext();
      fragmentContextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      parentHasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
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
    if (super.getContext() == null && !parentHasContext) {
      return null;
    }
    initContext();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
