/*
 * Declares the injection call that HiltFragmentBase expects its generated component to provide for
 * RecommendationVideosFragment.
 */
package recommendation.ui;

public interface FragmentInjector {
    public void injectFragment(RecommendationVideosFragment fragment);
}
