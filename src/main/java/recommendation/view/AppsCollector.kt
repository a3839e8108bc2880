package recommendation.view

/** Hands each list of recommended apps to the fragment's list controller. */
class AppsCollector(private val fragment: RecommendationAppsFragment) {
    suspend operator fun invoke() {
        fragment.getViewModel().apps.collect { fragment.epoxyController.setApps(it) }
    }
}
