/*
 * Combines FragmentComponent with the fragment-side injector, dialog-callback and view-model
 * factory entry interfaces into one abstract type with no members; implementers supply every
 * inherited method.
 */
package app.di;

public abstract class HiltServiceBase implements mission.MissionFragmentComponent,app.dialog.ExitAppListener,app.dialog.PromoCallback,app.ui.cyvodex.CyvoDexDialogInjector,download.ui.DownloadedVideosInjector,app.home.HomeFragmentInjector,ui.menu.RatingDialogComponent,recommendation.view.RecommendationAppsInjector,app.recommendation.FragmentInjector,app.viewmodel.ViewModelFactories.FragmentEntryPoint,dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,dagger.hilt.android.components.FragmentComponent,dagger.hilt.internal.GeneratedComponent {
}
