/*
 * Lets the Hilt component inject the fields of a RecommendationVideosFragment; HiltBaseFragment
 * casts its component to this interface.
 */
package app.recommendation;

public interface FragmentInjector {
    void inject(RecommendationVideosFragment fragment);
}
