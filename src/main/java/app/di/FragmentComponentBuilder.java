/*
 * Takes the fragment through Hilt's builder call, then creates a fragment component under the
 * three parent components handed over at construction: the singleton, activity-retained and
 * activity components.
 */
package app.di;

import androidx.fragment.app.Fragment;

/**
 * Builder of the fragment component, asked for by Hilt's fragment component manager.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final SingletonComponent singletonC;

  public final ActivityRetainedComponent activityRetainedC;

  public final ActivityComponent activityC;

  public Fragment fragment;

  public FragmentComponentBuilder(SingletonComponent singletonC, ActivityRetainedComponent activityRetainedC, ActivityComponent activityC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activityC = activityC;
  }

  /**
   * Returns this so the fragment can be set and build() called in one chain.
   */
  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new FragmentComponent(singletonC, activityRetainedC, activityC);
  }
}
