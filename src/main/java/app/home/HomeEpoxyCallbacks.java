/*
 * Implements HomeEpoxyController's callbacks for the home screen by turning each list or
 * recommendation event into work on HomeFragment and its HomeViewModel. That work covers sharing
 * files or text, opening viewer and recommendation activities, showing download, upgrade and
 * player dialogs, and driving downloads. Changes to the view model's uiState go through
 * compare-and-set loops that reread the current value and retry, so an update racing with another
 * writer is reapplied instead of lost. Handlers that need getContext do nothing while the fragment
 * has no context, and those using the child fragment manager expect the fragment to be attached.
 */
package app.home;

import app.signals.o0_2;

import analytics.Analytics;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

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

import config.RemoteConfigs;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.DownloadOrUpgradeDialog;

import download.MediaDownloader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import result.UrlResultListener;

import recommendation.ui.RecommendationVideoPlayerBottomSheetFragment;

import upgrade.UpgradeDialog;

import util.ShareUtils;

public final class HomeEpoxyCallbacks implements HomeEpoxyController.Callbacks {
    public final HomeFragment fragment;

    public HomeEpoxyCallbacks(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shares the item's saved media files together with RemoteConfigs' share text; an item with no
     * saved paths shares an empty list. The analytics event is logged even when no context was
     * available and nothing was shared.
     */
    @Override
    public final void onItemPauseRequested(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        Context context = this.fragment.getContext();
        if (context != null) {
            List list = mediaItemUiState.savedMediaPaths;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            HomeFragment homeFragment = this.fragment;
            // The remoteConfig field is only checked here; if injection has not set it, Kotlin's
            // uninitialized-property exception is thrown.
            if (homeFragment.remoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            // The cast holds because BaseHiltFragment.getContext returns Hilt's fragment context
            // wrapper.
            ShareUtils.shareVideos((ViewComponentManager.FragmentContextWrapper) context, list, RemoteConfigs.getShareText());
        }
        Analytics.logEvent(Analytics.INSTANCE, "click_share_video_downloaded");
    }

    /**
     * Drops the item for this UrlInfo from the home ui state.
     */
    @Override
    public final void onItemResumeRequested(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
        HomeViewModel homeViewModel = this.fragment.getHomeViewModel();
        UrlInfo urlInfo = mediaItemUiState.urlInfo;
        homeViewModel.getClass();
        Intrinsics.checkNotNullParameter(urlInfo, "urlInfo");
        MutableStateFlow uiState = homeViewModel.uiState;
        Object value;
        // The loop body is empty: if another writer changes uiState between getValue and
        // compareAndSet, the swap fails and removeMediaItem is applied again to the newer state.
        while (!uiState.compareAndSet(value = uiState.getValue(), ((HomeUiState) value).removeMediaItem(urlInfo))) {
        }
    }

    @Override
    public final void onMediaSourceSelected(MediaSource mediaSource) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
        this.fragment.getHomeViewModel().updateMediaSource(mediaSource);
    }

    /**
     * Opens the recommended app's URL; a null URL is passed on as an empty string.
     */
    @Override
    public final void onRecommendationAppClick(RecommendationApp recommendationApp) {
        Intrinsics.checkNotNullParameter(recommendationApp, "app");
        Context context = this.fragment.getContext();
        if (context != null) {
            String url = recommendationApp.getUrl();
            if (url == null) {
                url = "";
            }
            ShareUtils.openUrl(context, url);
        }
    }

    /**
     * A non-pro user who picked a quality first sees DownloadOrUpgradeDialog, whose download
     * action calls requestPermissionAndDownloadVideo and whose dismiss action shows UpgradeDialog.
     * Pro users, and any call with a null quality, go straight to the download request.
     */
    @Override
    public final void onQualitySelected(MediaItemUiState mediaItemUiState, VideoQualityItem qualityItem) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
        if (!((HomeUiState) this.fragment.getHomeViewModel().uiState.getValue()).isProUser && qualityItem != null) {
            int DEFAULT_POSITION = DownloadOrUpgradeDialog.DEFAULT_POSITION;
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            ShowQualityPickerAction onDownload = new ShowQualityPickerAction(this.fragment, mediaItemUiState, qualityItem);
            ShowPickerDismissAction onDismiss = new ShowPickerDismissAction(this.fragment);
            new DownloadOrUpgradeDialog(onDownload, onDismiss).show(childFragmentManager, null);
            return;
        }
        this.fragment.requestPermissionAndDownloadVideo(mediaItemUiState, qualityItem);
    }

    /**
     * Toggles a download by status: items without a downloadingId are ignored, a PAUSED item is
     * resumed, and any other status is paused through pauseDownload.
     */
    @Override
    public final void onItemDetailsClick(MediaItemUiState mediaItemUiState) {
        Object downloadItem;
        int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
        HomeViewModel homeViewModel2 = this.fragment.getHomeViewModel();
        homeViewModel2.getClass();
        Long downloadId = mediaItemUiState.downloadingId;
        if (downloadId != null) {
            long downloadId2 = downloadId.longValue();
            if (mediaItemUiState.status == DownloadMediaStatus.PAUSED) {
                UrlInfo urlInfo = mediaItemUiState.urlInfo;
                boolean isQualityRendered = mediaItemUiState.isQualityRendered();
                MutableStateFlow uiState = homeViewModel2.uiState;
                Object value;
                // The item is marked DOWNLOADING before either resume path runs, using the same
                // retrying compare-and-set as the other state updates.
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        HomeUiState.updateItem((HomeUiState) value, urlInfo, null, DownloadMediaStatus.DOWNLOADING, null, null, null, null, null,
                        null, false, null, null, null, false, 16378))) {
                }
                // Quality-rendered items resume through the view model's activeDownloads. The
                // first entry whose id equals the download id goes, with the view model and
                // UrlInfo, into a ResumeDownloadBlock. With no match nothing is resumed, yet the
                // state already reads DOWNLOADING. The return skips the request path below.
                if (isQualityRendered) {
                    Iterator it = homeViewModel2.activeDownloads.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            downloadItem = null;
                            break;
                        } else {
                            downloadItem = it.next();
                            if (((MediaDownloader.DownloadItem) downloadItem).id == downloadId2) {
                                break;
                            }
                        }
                    }
                    MediaDownloader.DownloadItem urlDownloadItem = (MediaDownloader.DownloadItem) downloadItem;
                    if (urlDownloadItem != null) {
                        aa.z_2.j(o0_2.o(homeViewModel2), null, 0, new ResumeDownloadBlock(homeViewModel2, urlInfo, urlDownloadItem, downloadId2, null), 3);
                    }
                    return;
                }
                // Puts the paused request back on the download executor.
                l6.a_2 request = (l6.a_2) j6.b_2.a().a.get((int) downloadId2);
                // The long id is narrowed to int for the request lookup, so only its low 32 bits
                // are used. An id with no stored request leaves the item marked DOWNLOADING
                // without resubmitting anything.
                if (request != null) {
                    request.q = 1;
                    request.e = f6.a_2.a().a.a.submit(new j6.c_2(request));
                }
            } else {
                homeViewModel2.pauseDownload(mediaItemUiState.urlInfo, downloadId2, mediaItemUiState.isQualityRendered());
            }
        }
    }

    /**
     * Uses the same extraction as CopiedUrlHandler but passes true to parseUrl. Input with no URL
     * is ignored, and an unset controller throws UninitializedPropertyAccessException.
     */
    @Override
    public final void onUrlEntered(String copiedUrl) {
        String extractUrl;
        CopiedUrlController copiedUrlController = this.fragment.copiedUrlController;
        if (copiedUrlController != null) {
            extractUrl = copiedUrlController.extractUrl(copiedUrl);
            if (extractUrl != null) {
                this.fragment.getHomeViewModel().parseUrl(extractUrl, true);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("copiedUrlController");
    }

    /**
     * Shares the item's source URL as text; with no context nothing is sent.
     */
    @Override
    public final void onItemShareRequested(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        Context context = this.fragment.getContext();
        if (context != null) {
            ShareUtils.shareText((ContextWrapper) context, mediaItemUiState.urlInfo.getUrl());
        }
    }

    /**
     * Re-fetches media info for the item's UrlInfo, the same call onItemPrimaryAction makes.
     */
    @Override
    public final void onItemCancelRequested(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
        HomeViewModel homeViewModel = this.fragment.getHomeViewModel();
        homeViewModel.getClass();
        homeViewModel.fetchMediaInfo(mediaItemUiState.urlInfo);
    }

    /**
     * Opens MediaViewerActivity on the item's saved paths and logs the play event; an item with no
     * saved paths returns before either step.
     */
    @Override
    public final void onItemDeleteRequested(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        List list = mediaItemUiState.savedMediaPaths;
        if (list == null) {
            return;
        }
        int mediaIndex = MediaViewerActivity.START_INDEX;
        Context context = this.fragment.T();
        Intent intent = new Intent(context, MediaViewerActivity.class);
        // The list is copied into an ArrayList because this Intent extra method accepts only an
        // ArrayList.
        intent.putCharSequenceArrayListExtra("medias_bundle_key", new ArrayList<>(list));
        context.startActivity(intent);
        Analytics.logEvent(Analytics.INSTANCE, "click_play_video_downloaded");
    }

    /**
     * Cancels the download when the item has a downloadingId; without one the call does nothing.
     */
    @Override
    public final void onItemPlayRequested(MediaItemUiState mediaItemUiState) {
        Long downloadId = mediaItemUiState.downloadingId;
        if (downloadId != null) {
            long id = downloadId.longValue();
            int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;
            this.fragment.getHomeViewModel().cancelDownload(mediaItemUiState.urlInfo, id, mediaItemUiState.isQualityRendered());
        }
    }

    /**
     * Starts or repeats media info fetching for the item's UrlInfo.
     */
    @Override
    public final void onItemPrimaryAction(MediaItemUiState mediaItemUiState) {
        Intrinsics.checkNotNullParameter(mediaItemUiState, "mediaItemUiState");
        int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
        this.fragment.getHomeViewModel().fetchMediaInfo(mediaItemUiState.urlInfo);
    }

    /**
     * Starts RecommendationActivity with its "type" extra set to 1.
     */
    @Override
    public final void onShowMoreRecommendations() {
        int objectValue = RecommendationActivity.DEFAULT_TYPE;
        Context context = this.fragment.T();
        Intent intent = new Intent(context, RecommendationActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Registers the "DOWNLOAD_VIDEO_REQUEST" result listener before showing the player sheet, so a
     * URL the sheet returns reaches CopiedUrlHandler and then parseUrl. Registering again on each
     * click replaces the earlier listener for that key, and the view lifecycle owner drops it when
     * the fragment's view is destroyed.
     */
    @Override
    public final void onRecommendationVideoClick(RecommendationVideo video) {
        Intrinsics.checkNotNullParameter(video, "video");
        int DEFAULT_INT = RecommendationVideoPlayerBottomSheetFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        CopiedUrlHandler copiedUrlProvider = new CopiedUrlHandler(homeFragment);

        Intrinsics.checkNotNullParameter(homeFragment, "fragment");
        String requestKey = "DOWNLOAD_VIDEO_REQUEST";
        homeFragment.getChildFragmentManager().setFragmentResultListener(requestKey, homeFragment.getViewLifecycleOwner(), new UrlResultListener(copiedUrlProvider));

        RecommendationVideoPlayerBottomSheetFragment recommendationVideoPlayerBottomSheetFragment = new RecommendationVideoPlayerBottomSheetFragment();
        // The clicked video goes to the sheet as its "video" argument.
        recommendationVideoPlayerBottomSheetFragment.setArguments(o0_2.i(new Pair<>("video", video)));
        recommendationVideoPlayerBottomSheetFragment.show(homeFragment.getChildFragmentManager(), null);
    }

    /**
     * Swaps uiState for a copy produced by HomeUiState.copy$default, retrying the compare-and-set
     * until no concurrent write slipped in between read and swap.
     */
    @Override
    public final void onProUpgradeRequested() {
        int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
        MutableStateFlow uiState = this.fragment.getHomeViewModel().uiState;
        Object expected;
        HomeUiState state;
        do {
            Object value;
            expected = value = uiState.getValue();
            state = (HomeUiState) value;
            state.getClass();
        } while (!uiState.compareAndSet(expected, HomeUiState.copy$default(state, null, null, false, null, false, null, false, false, null, 1022)));
    }

    /**
     * Shows UpgradeDialog on the fragment's child fragment manager.
     */
    @Override
    public final void onDismissGuide() {
        int DEFAULT_POSITION = UpgradeDialog.DEFAULT_STATE;
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        UpgradeDialog.Companion.show(childFragmentManager);
    }
}
