/*
 * Prepares the downloaded-videos fragment for Hilt. On attach it wraps the host context once and
 * injects members through the fragment component, which generatedComponent builds lazily.
 * getContext and the layout inflater hand out that wrapped context. The default ViewModel factory
 * is passed through Hilt's fragment factory.
 */
package download;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import download.ui.DownloadedVideosInjector;

/**
 * Hilt base for the downloaded-videos fragment: it wraps the host context so Hilt can resolve the
 * fragment's components, and it injects members once, on the first attach.
 */
public abstract class BaseFragment extends base.BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper fragmentContextWrapper;

  public boolean contextInitialized;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Keeps injection to one time, even when both onAttach overloads run or the fragment is attached
   * again.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A reattach is allowed only to the activity the wrapper was made for; a first attach passes
    // because no wrapper exists yet.
    Preconditions.checkState(
        fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
    if (!injected) {
      injected = true;
      ((DownloadedVideosInjector) generatedComponent()).injectInto((DownloadedVideosFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
    if (!injected) {
      injected = true;
      ((DownloadedVideosInjector) generatedComponent()).injectInto((DownloadedVideosFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a Hilt wrapper, so views inflated by this fragment see the
    // fragment's Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the host context once, so that Hilt can resolve the fragment's components.
  public final void injectIfNecessary() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When this flag is true, getContext keeps returning the wrapper even after the host context
      // is gone.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked on componentLock so only one FragmentComponentManager is made; volatile makes
    // it visible to other threads.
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
  public Context getContext() {
    // Before the first attach, and after a detach unless contextInitialized was set, this returns
    // null as a plain fragment would.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    injectIfNecessary();
    return fragmentContextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
