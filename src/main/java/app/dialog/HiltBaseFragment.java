/*
 * Base dialog fragment that connects a fragment to Hilt. It builds a FragmentComponentManager
 * lazily, wraps the fragment's context and layout inflater in FragmentContextWrapper, and injects
 * fields on first attach. Both onAttach overloads create the context wrapper and then inject, with
 * the injected flag keeping injection to a single time. getContext returns the wrapper in place of
 * the raw context. Injection casts to ExitAppDialog, so any other subclass fails at attach with
 * ClassCastException.
 */
package app.dialog;

import app.util.ContextUtils;
import app.util.GeneratedComponentOwner;
import app.util.HiltFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.signals.AppPreconditions;

public abstract class HiltBaseFragment extends DialogFragment implements GeneratedComponentOwner {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    mCalled = true;

    ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
    // A later attach to a different activity fails here, because the existing wrapper is tied to
    // the first activity.
    AppPreconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    inject();
    // The AndroidX Context overload forwards to the Activity overload, so both can run during one
    // attach; this flag stops a second injection.
    if (!this.injected) {
      this.injected = true;
      ((DialogFragmentComponent) generatedComponent())
              .inject((ExitAppDialog) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    inject();
    if (!this.injected) {
      this.injected = true;
      ((DialogFragmentComponent) generatedComponent())
              .inject((ExitAppDialog) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapper gives views inflated for this fragment the Hilt-aware
    // context.
    return inflater.cloneInContext(
            new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field makes concurrent callers share one component
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void inject() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
      // contextReady records whether the base context was available when the wrapper was created;
      // getContext relies on it.
      contextReady = ContextUtils.isAvailable(super.getContext());
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    // When there is no base context and no ready wrapper, for example before attach, callers get
    // null instead of a wrapper around nothing.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    inject();
    return contextWrapper;
  }
  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested through this fragment get Hilt's factory layered over the default
    // factory.
    return HiltFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
