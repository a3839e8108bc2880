package app.di;

/**
 * Combines the fragment and dialog injector interfaces in one type. It has no members of its own.
 */
public abstract class HiltServiceBase implements mission.MissionFragmentComponent,dialog.DialogComponent,app.dialog.PromoCallback,app.ui.cyvodex.CyvoDexDialogInjector,iap.IapDialogInjector,download.DownloadedVideosComponent,app.home.HomeFragmentCallback,app.ui.RatingDialogComponent,fragment.FragmentInjector,recommendation.FragmentInjector,lifecycle.ViewModelFactories.FragmentEntryPoint,components.ComponentMarker {
}
