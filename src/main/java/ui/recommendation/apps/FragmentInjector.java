/*
 * Receives the fragment from the base fragment's attach methods, at most once per instance.
 */
package ui.recommendation.apps;

public interface FragmentInjector {
    void inject(RecommendationAppsFragment fragment);
}
