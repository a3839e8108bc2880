package com.video.downloader.snapx.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.FragmentHomeBinding
import com.video.downloader.snapx.ads.ExitAppNativeAdsController
import com.video.downloader.snapx.ads.HomeAppNativeAdsController
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel
import app.ui.carousel.CarouselDataObserver
import adsmanager.InterstitialAdManager
import app.ads.RewardedAdManager
import app.ads.RewardedAdManager.AdPlacement.DOWNLOAD_VIDEOS
import app.ads.RewardedAdManager.AdPlacement.LIMIT_DOWNLOAD_VIDEOS
import analytics.Analytics
import core.ConfirmDialog
import core.launchAndRepeatWithViewLifecycle
import extras.ExtraController
import feedback.SnackbarUtil
import app.home.BaseHiltFragment
import app.home.ClaimPointsCollector
import app.home.CopiedUrlCollector
import app.home.DownloadFlagCollector
import app.home.HomeEpoxyCallbacks
import app.home.MediaItemUiState
import app.home.NativeAdCollector
import app.home.UiStateCollector
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import listeners.HomeFragmentMenuListener
import mediaitems.MediaItem
import permissions.FragmentPermissionHost
import permissions.PermissionLauncherProvider
import permissions.PermissionRequester
import premium.HomeFragmentProUpgrade
import app.signals.ThemeUtils

class HomeFragment : BaseHiltFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The fragment can outlive
     * its view, so the binding is cleared there to avoid holding a dead view tree.
     */
    private var binding: FragmentHomeBinding? = null

    private val homeViewModelLazy by viewModels<HomeViewModel>()
    val homeViewModel get() = homeViewModelLazy
    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance. The
     * view model above is scoped to this fragment only.
     */
    private val cyvoDexViewModelLazy by activityViewModels<CyvoDexViewModel>()
    val cyvoDexViewModel get() = cyvoDexViewModelLazy

    @Inject lateinit var epoxyController: HomeEpoxyController
    @Inject lateinit var copiedUrlController: CopiedUrlController
    @Inject lateinit var extraController: ExtraController
    @Inject lateinit var nativeAdsController: HomeAppNativeAdsController
    @Inject lateinit var exitAppNativeAdsController: ExitAppNativeAdsController
    @Inject lateinit var interstitialAdsController: InterstitialAdManager
    @Inject lateinit var rewardedAdsController: RewardedAdManager
    private val permissionRequester = PermissionRequester(PermissionLauncherProvider(FragmentPermissionHost(this)))

    var dialog: ConfirmDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView always assigns the binding before this runs, so the non-null assertion
        // holds here.
        val binding = binding!!

        binding.toolbar.setOnMenuItemClickListener(HomeFragmentMenuListener(this))
        ThemeUtils.setUpToolbar(binding.toolbar)

        epoxyController.setCallbacks(HomeEpoxyCallbacks(this))
        binding.recyclerView.setController(epoxyController)
        // The adapter exists only after setController, so the observer must be registered after
        // it. If there is still no adapter, registration is skipped.
        binding.recyclerView.adapter?.registerAdapterDataObserver(CarouselDataObserver(binding.recyclerView))

        launchAndRepeatWithViewLifecycle(UiStateCollector(this))
        launchAndRepeatWithViewLifecycle(DownloadFlagCollector(this))

        // These ad controllers observe the fragment's lifecycle. The collectors around them are
        // tied to the view lifecycle instead, so they restart with each new view.
        lifecycle.addObserver(exitAppNativeAdsController)
        lifecycle.addObserver(nativeAdsController)
        launchAndRepeatWithViewLifecycle(NativeAdCollector(this))

        launchAndRepeatWithViewLifecycle(CopiedUrlCollector(this))
        launchAndRepeatWithViewLifecycle(ClaimPointsCollector(this))
    }

    fun removeItem(item: MediaItem) {
        // With no list yet there is nothing to remove, and the state is left untouched. Otherwise
        // only the first element equal to the item is dropped.
        val mediaItems = homeViewModel.uiState.value.mediaItemUiStates ?: return
        val newList = mediaItems.toMutableList().apply {
            remove(item)
        }
        homeViewModel.uiState.update { state ->
            state.copy(mediaItemUiStates = newList)
        }
    }

    fun requestPermissionAndDownloadVideo(mediaItemUiState: MediaItemUiState, fileFormat: VideoQualityItem) {
        // The block waits until the view lifecycle is at least STARTED, so permission prompts and
        // dialogs never appear while the screen is hidden.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Without resolved media the request ends quietly, and the loading flag is left as it
            // was.
            val media = mediaItemUiState.media ?: return@launchWhenStarted
            val url = mediaItemUiState.urlInfo

            // The loading indicator is cleared before the permission prompt, so it does not stay
            // visible while the prompt or an ad is on screen.
            homeViewModel.uiState.update { it.updateMediaItem(url, isLoading = false) }
            when (permissionRequester.request(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            )) {
                PermissionRequester.Result.GRANTED -> {
                    // Pro users skip both the daily limit check and every ad.
                    if (homeViewModel.uiState.value.isProUser) {
                        homeViewModel.startDownload(url, media, fileFormat)
                    } else {
                        // The limit dialog and the early return apply only when a limit-reward ad
                        // is ready. Otherwise the flow falls through to the normal ad path below.
                        if (homeViewModel.isDownloadLimitReached) {
                            // show limited max download per day
                            if (rewardedAdsController.hasAd(LIMIT_DOWNLOAD_VIDEOS)) {
                                ConfirmDialog(
                                    requireContext(),
                                    R.string.popup_max_free_download_title,
                                    R.string.popup_max_free_download_message,
                                    R.string.cw_buy_pro,
                                    R.string.watch_ads,
                                    onOk = { HomeFragmentProUpgrade.show(childFragmentManager) },
                                    onCancel = {
                                        rewardedAdsController.show(
                                            requireActivity(), LIMIT_DOWNLOAD_VIDEOS,
                                            LimitDownloadRewardCallback(this@HomeFragment)
                                        )
                                    }
                                ).show()
                                return@launchWhenStarted
                            }
                        }

                        Analytics.logEvent("start_show_ads_download_video")
                        val downloadCount = homeViewModel.dataStore.getDownloadCount()
                        // The stored download count decides whether this download is gated behind
                        // a rewarded ad.
                        if (homeViewModel.remoteConfigDataSource.shouldShowRewardedAd(downloadCount)) {
                            if (rewardedAdsController.hasAd(DOWNLOAD_VIDEOS)) {
                                rewardedAdsController.show(requireActivity(), DOWNLOAD_VIDEOS) { rewarded ->
                                    if (rewarded) {
                                        homeViewModel.startDownload(url, media, fileFormat)
                                    } else {
                                        SnackbarUtil.show(binding!!.root, getString(R.string.error_view_rewarded_ad))
                                    }
                                }
                            }
                            else {
                                // When no rewarded ad is ready, one is requested for later and the
                                // interstitial path starts the download instead.
                                rewardedAdsController.loadAd(DOWNLOAD_VIDEOS)
                                interstitialAdsController.showAdIfAvailable(requireActivity()) {
                                    homeViewModel.startDownload(url, media, fileFormat)
                                }
                            }
                        }
                        else {
                            interstitialAdsController.showAdIfAvailable(requireActivity()) {
                                homeViewModel.startDownload(url, media, fileFormat)
                            }
                        }
                    }
                }

                PermissionRequester.Result.DENIED,
                PermissionRequester.Result.PERMANENTLY_DENIED,
                PermissionRequester.Result.SHOW_RATIONALE -> {
                    // A denied permission removes the pending item from the list and points the
                    // user to the system settings page.
                    homeViewModel.uiState.update { it.removeMediaItem(url) }
                    ConfirmDialog(
                        requireContext(),
                        R.string.request_storage_permission_title,
                        okText = R.string.cw_ok,
                        cancelText = R.string.cw_cancel,
                        content = getString(R.string.request_storage_permission_message, getString(R.string.app_name)),
                        onOk = {
                            context?.let { context ->
                                runCatching {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.fromParts("package", "com.snaptik.tt.downloader.nologo.nowatermark", null)
                                    intent.data = uri
                                    context.startActivity(intent)
                                }
                            }
                        }
                    ).show()
                }
            }
        }
    }
}
