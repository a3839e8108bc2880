package activity;

/**
 * The component built for RecommendationActivity, which has no injected fields. BaseActivity casts
 * the generated component to this type.
 */
public interface ActivityInjector {
    void injectEmptyActivity();
}
