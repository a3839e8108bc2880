/*
 * Implements the home list controller's Callbacks by turning each row action into a call on the
 * captured HomeFragment, its HomeViewModel or a new Android screen. Several state changes are
 * written straight into the view model's uiState MutableStateFlow with a loop that reads the value
 * and retries compareAndSet, so an update made by another writer in between is kept and the change
 * is applied again on top of it. Download actions check isProUser, and HD also checks a free-user
 * flag, then show PlayerSettingsFragment or a DownloadOrUpgradeDialogFragment before any download
 * starts. Methods that call requireContext or getViewLifecycleOwner throw if the fragment has no
 * context or view.
 */
package app.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.domain.model.DownloadMediaStatus;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.home.HomeViewModel;
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.downloader.PRDownloader;
import kotlinx.coroutines.flow.MutableStateFlow;

import analytics.Analytics;
import app.dialog.DownloadOrUpgradeDialogFragment;
import iap.coroutines.PlayerSettingsFragment;
import app.premium.PremiumPlanRepository;
import app.premium2.MediaEvent;
import recommendation.ui.RecommendationVideoPlayerBottomSheetFragment;
import app.result.FragmentResultCallback;
import app.ui.common.ShareIntentsKt;

public final class HomeFragmentEpoxyCallbacks implements HomeEpoxyController.Callbacks {
    public final HomeFragment fragment;

    public HomeFragmentEpoxyCallbacks(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShareClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        HomeFragment home = fragment;
        Context context = home.getContext();
        if (context != null) {
            // Items with no saved paths still open the share sheet, with an empty list.
            List shareUrls = mediaItem.savedMediaPaths;
            if (shareUrls == null) shareUrls = EmptyList.INSTANCE;
            // extraController is only checked here to make sure it was set; the share itself goes
            // through the static ShareIntentsKt helper, which gets the link-share setting from
            // PremiumPlanRepository.
            if (home.extraController != null) {
                String appInfo = PremiumPlanRepository.getLinkShareApps();
                // The cast requires the Hilt fragment context wrapper; any other context type
                // throws ClassCastException.
                ShareIntentsKt.shareMedia((ViewComponentManager.FragmentContextWrapper) context, shareUrls, appInfo);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("extraController");
                throw null;
            }
        }
        // Logged even when the fragment is detached and nothing was shared.
        Analytics.logEvent("click_share_video_downloaded");
    }

    @Override
    public final void onDownloadHdClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        HomeFragment home = fragment;
        HomeViewModel vm = home.getHomeViewModel();
        MutableStateFlow stateFlow = vm.uiState;
        // Both flags must be false to show the upgrade sheet. For example, isProUser=false with
        // canDownloadTiktokVideoHdWithFreeUser=true skips the sheet and calls launchQualityAction
        // with no quality item and the flags false, true.
        if (!((HomeUiState) stateFlow.getValue()).isProUser && !((HomeUiState) stateFlow.getValue()).canDownloadTiktokVideoHdWithFreeUser) {
            FragmentManager manager = home.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            PlayerSettingsFragment.Companion.show(manager);
        } else {
            home.launchQualityAction(mediaItem, null, false, true);
        }
    }

    @Override
    public final void onCloseClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        HomeFragment frag = fragment;
        HomeViewModel vm = frag.getHomeViewModel();
        UrlInfo urlInfo = mediaItem.urlInfo;
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        MutableStateFlow stateFlow = vm.uiState;
        // If another writer changes uiState between getValue and compareAndSet, the compareAndSet
        // fails and removeMediaItem runs again on the newer state, so that writer's update is not
        // lost.
        while (true) {
            Object current = stateFlow.getValue();
            if (stateFlow.compareAndSet(current, ((HomeUiState) current).removeMediaItem(urlInfo))) break;
        }
    }

    @Override
    public final void onSlideShowClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        // Same entry point as the HD download, but with the third argument true and the fourth
        // false.
        fragment.launchQualityAction(mediaItem, null, true, false);
    }

    @Override
    public final void onMediaSourceSelected(MediaSource source) {
        Intrinsics.checkNotNullParameter(source, "mediaSource");
        HomeFragment frag = fragment;
        HomeViewModel vm = frag.getHomeViewModel();
        vm.updateMediaSource(source);
    }

    @Override
    public final void onRecommendationAppClick(RecommendationApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        HomeFragment frag = fragment;
        Context context = frag.getContext();
        if (context != null) {
            String url = app.getUrl();
            // A missing URL becomes an empty string, so openUrl never gets null.
            if (url == null) url = "";
            ShareIntentsKt.openUrl(context, url);
        }
    }

    @Override
    public final void onDownloadClick(MediaItemUiState item, VideoQualityItem qualityItem) {
        Intrinsics.checkNotNullParameter(item, "mediaItemUiState");
        HomeFragment frag = fragment;
        HomeViewModel vm = frag.getHomeViewModel();
        MutableStateFlow stateFlow = vm.uiState;
        // Only a free user who picked a specific quality sees the dialog. A pro user, or a call
        // with a null quality item, downloads at once. For example, isProUser=false with a quality
        // set opens a dialog whose first action runs QualityDownloadAction and whose second opens
        // the upgrade sheet.
        if (!((HomeUiState) stateFlow.getValue()).isProUser && qualityItem != null) {
            FragmentManager manager = frag.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
            QualityDownloadAction downloadAction = new QualityDownloadAction(frag, item, qualityItem);

            ShowChildDialogLambda showSettingsAction = new ShowChildDialogLambda(frag);

            new DownloadOrUpgradeDialogFragment(downloadAction, showSettingsAction).show(manager, null);
        } else {
            frag.launchQualityAction(item, qualityItem);
        }
    }

    @Override
    public final void onPauseClick(MediaItemUiState mediaItem) {
        // Works as a toggle: a PAUSED item is resumed and an item with any other status is paused.
        // Items without a downloadingId are ignored.
        HomeFragment frag = fragment;
        HomeViewModel vm = frag.getHomeViewModel();
        Long downloadingId = mediaItem.downloadingId;
        if (downloadingId != null) {
            long downloadId = downloadingId.longValue();
            DownloadMediaStatus status = mediaItem.status;
            if (status == DownloadMediaStatus.PAUSED) {
                UrlInfo urlInfo = mediaItem.urlInfo;
                // Chooses how to resume: items for which isSelectedQualityRendered is true resume
                // through a coroutine with the matching finished event, and all others resume
                // through PRDownloader directly.
                boolean isSelected = mediaItem.isSelectedQualityRendered();
                MutableStateFlow stateFlow = vm.uiState;
                // The item is marked DOWNLOADING with the same compareAndSet retry loop before the
                // resume starts.
                while (true) {
                    Object current = stateFlow.getValue();

                    // Mark the item as downloading again
                    HomeUiState updated = HomeUiState.updateMediaItem(
                            (HomeUiState) current,
                            urlInfo,
                            null,
                            DownloadMediaStatus.DOWNLOADING,
                            null, null, null, null, null, null,
                            false,
                            null, null, null,
                            false,
                            null,
                            32762
                    );

                    if (stateFlow.compareAndSet(current, updated)) break;
                }

                MediaEvent.Finished download = null;
                if (isSelected) {
                    // Linear search by download id. If no active download matches, nothing is
                    // resumed, even though the item already shows DOWNLOADING.
                    for (MediaEvent.Finished item : vm.getActiveDownloads()) {
                        if (item.getDownloadId() == downloadId) {
                            download = item;
                            break;
                        }
                    }

                    if (download != null) {
                        MediaEvent.Finished finished = download;
                        // Launched on the view model's scope, so the resume work is cancelled when
                        // the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new ResumeDownloadMedia(vm, urlInfo, finished, downloadId).resume(continuation));
                    }
                } else {
                    // PRDownloader takes an int id, so the long is narrowed. For example,
                    // 2147483648 becomes -2147483648.
                    int intId = (int) downloadId;
                    PRDownloader.resume(intId);
                }
            } else {
                // Pause logic
                vm.pauseDownload(mediaItem.urlInfo, downloadId, mediaItem.isSelectedQualityRendered());
            }
        }
    }

    @Override
    public final void onPasteUrl(String url) {
        HomeFragment frag = fragment;
        // Same extraction as CopiedUrlLambda, except that parseUrl gets true as its second
        // argument.
        CopiedUrlController ctrl = frag.copiedUrlController;
        if (ctrl != null) {
            String extracted = ctrl.extractUrl(url);
            if (extracted != null) {
                HomeViewModel vm = frag.getHomeViewModel();
                vm.parseUrl(extracted, true);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("copiedUrlController");
            throw null;
        }
    }

    @Override
    public final void onReportClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        HomeFragment frag = fragment;
        Context context = frag.getContext();
        if (context != null) {
            String url = mediaItem.urlInfo.getUrl();
            // Sends feedback filled in with the item's URL, and does nothing if the fragment is
            // detached.
            ShareIntentsKt.sendFeedback((ContextWrapper) context, url);
        }
    }

    @Override
    public final void onRetryClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        HomeFragment frag = fragment;
        HomeViewModel vm = frag.getHomeViewModel();
        UrlInfo urlInfo = mediaItem.urlInfo;
        // Retry starts again by fetching media info for the item's UrlInfo, just as
        // onReDownloadClick does.
        vm.getMediaInfo(urlInfo);
    }

    @Override
    public final void onPlayClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        List paths = mediaItem.savedMediaPaths;
        // With null paths the click is ignored and no analytics event is logged.
        if (paths != null) {
            HomeFragment frag = fragment;
            Context context = frag.requireContext();
            Intent intent = new Intent(context, MediaViewerActivity.class);

            // The paths are copied into a new ArrayList because this extra has to be an ArrayList
            // of CharSequence.
            intent.putCharSequenceArrayListExtra("medias_bundle_key", new ArrayList<>(paths));
            context.startActivity(intent);
            
            Analytics.logEvent("click_play_video_downloaded");
        }
    }

    @Override
    public final void onCancelClick(MediaItemUiState mediaItem) {
        Long downloadingId = mediaItem.downloadingId;
        // Items without a downloadingId have nothing to cancel and are ignored.
        if (downloadingId != null) {
            long downloadId = downloadingId.longValue();
            HomeFragment frag = fragment;
            HomeViewModel vm = frag.getHomeViewModel();
            UrlInfo urlInfo = mediaItem.urlInfo;
            vm.cancelDownload(urlInfo, downloadId, mediaItem.isSelectedQualityRendered());
        }
    }

    @Override
    public final void onReDownloadClick(MediaItemUiState mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItemUiState");
        HomeFragment frag = fragment;
        HomeViewModel vm = frag.getHomeViewModel();
        UrlInfo urlInfo = mediaItem.urlInfo;
        // Starts the item again from a fresh media info fetch for its UrlInfo.
        vm.getMediaInfo(urlInfo);
    }

    @Override
    public final void onRecommendationHeaderClick() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = fragment.requireContext();
        Intent intent = new Intent(context, RecommendationActivity.class);

        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    @Override
    public final void onRecommendationVideoClick(RecommendationVideo video) {
        Intrinsics.checkNotNullParameter(video, "video");
        HomeFragment frag = fragment;
        CopiedUrlLambda urlCallback = new CopiedUrlLambda(frag);

        Intrinsics.checkNotNullParameter(frag, "fragment");
        String requestKey = "DOWNLOAD_VIDEO_REQUEST";
        FragmentManager manager = frag.getChildFragmentManager();
        LifecycleOwner owner = frag.getViewLifecycleOwner();
        FragmentResultCallback listener = new FragmentResultCallback(urlCallback);

        // The listener is registered before the sheet is shown, so a result sent under
        // DOWNLOAD_VIDEO_REQUEST reaches CopiedUrlLambda. Because it is tied to the view lifecycle
        // owner, it is removed when the fragment's view is destroyed.
        manager.setFragmentResultListener(requestKey, owner, listener);

        RecommendationVideoPlayerBottomSheetFragment playerSheet = new RecommendationVideoPlayerBottomSheetFragment();
        // The sheet reads the RecommendationVideo from its arguments under the key "video".
        Bundle args = BundleKt.bundleOf(new Pair<>("video", video));

        playerSheet.setArguments(args);
        playerSheet.show(frag.getChildFragmentManager(), null);
    }

    @Override
    public final void onDownloadOtherVideosClick() {
        HomeFragment frag = fragment;
        HomeViewModel vm = frag.getHomeViewModel();

        MutableStateFlow stateFlow = vm.uiState;
        while (true) {
            Object current = stateFlow.getValue();
            HomeUiState oldState = (HomeUiState) current;

            // Replaces uiState with a copy built from these arguments, and retries until
            // compareAndSet succeeds against the value it read.
            HomeUiState newState = HomeUiState.copy(
                oldState,
                null, null, false, null, false, null,
                false, false, null, false, false, false,
                8190
            );

            if (stateFlow.compareAndSet(current, newState)) break;
        }
    }

    @Override
    public final void onUpgradeClick() {
        HomeFragment frag = fragment;
        FragmentManager manager = frag.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        // Opens the same sheet that free users see in the HD and download paths.
        PlayerSettingsFragment.Companion.show(manager);
    }
}
