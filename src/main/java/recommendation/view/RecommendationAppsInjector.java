/*
 * Injection entry point that HiltBaseFragment calls once to fill in the fragment's fields.
 */
package recommendation.view;

public interface RecommendationAppsInjector {
    void inject(RecommendationAppsFragment injectee);
}
