/*
 * Runs the home screen: a RecyclerView driven by an injected Epoxy controller, a toolbar menu, and
 * several collectors that each run in a view-lifecycle coroutine. Two native-ad controllers follow
 * the fragment's lifecycle. Downloads go through launchQualityAction, which marks the item in
 * homeViewModel's state and asks for storage permission. Pro users then download directly. Free
 * users first pass a daily-limit check and a rewarded or interstitial ad. If permission is
 * refused, the item is removed and a dialog offers the app's settings page. The binding is valid
 * only between onCreateView and onDestroyView.
 */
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
import ads.InterstitialAdManager
import ads.RewardedAdManager
import ads.RewardedAdManager.RewardedAdType.DOWNLOAD_VIDEOS
import ads.RewardedAdManager.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS
import analytics.Analytics
import app.ui.common.CommonDialog as ConfirmDialog
import app.ui.common.launchAndRepeatWithViewLifecycle
import app.premium.PremiumPlanRepository as ExtraController
import app.ui.snackbar.SnackbarHelper as SnackbarUtil
import app.home.BaseHiltFragment
import app.home.ClaimPointsCollector
import app.home.CopiedUrlCollector
import app.home.HomeFeatureFlagCollector
import app.home.HomeFragmentEpoxyCallbacks as HomeEpoxyCallbacks
import app.home.MediaItemUiState
import app.home.HomeNativeAdsCollector
import app.home.HomeUiStateCollector
import app.home.RewardAdResultLambda as LimitDownloadRewardCallback
import app.home.updateMediaItem
import app.home.copy
import app.datastore.getDownloadCount
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import listeners.HomeFragmentMenuListener
import common.MediaErrorInfo as MediaItem
import permissions.PermissionRequester
import iap.coroutines.PlayerSettingsFragment as HomeFragmentProUpgrade
import app.ui.common.ThemeUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.ui.MainViewModel
import kotlin.random.Random

class HomeFragment : BaseHiltFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only while the view exists, so reading binding before onCreateView or after
     * onDestroyView throws a NullPointerException.
     */
    private var _binding: FragmentHomeBinding? = null
    val binding get() = _binding!!

    /**
     * homeViewModel is scoped to this fragment. cyvoDexViewModel is scoped to the host activity,
     * so anything else using that activity gets the same instance. Public getters let the helpers
     * built with this@HomeFragment reach both.
     */
    private val homeViewModelLazy by viewModels<HomeViewModel>()
    val homeViewModel get() = homeViewModelLazy
    private val cyvoDexViewModelLazy by activityViewModels<CyvoDexViewModel>()
    val cyvoDexViewModel get() = cyvoDexViewModelLazy

    @Inject lateinit var epoxyController: HomeEpoxyController
    @Inject lateinit var copiedUrlController: CopiedUrlController
    @Inject lateinit var extraController: ExtraController
    @Inject lateinit var nativeAdsController: HomeAppNativeAdsController
    @Inject lateinit var exitAppNativeAdsController: ExitAppNativeAdsController
    @Inject lateinit var interstitialAdsController: InterstitialAdManager
    @Inject lateinit var rewardedAdsController: RewardedAdManager
    /**
     * Built when the fragment is constructed, before any view exists. launchQualityAction suspends
     * on its request call.
     */
    val permissionRequester = PermissionRequester(this)
    val mainViewModel by activityViewModels<MainViewModel>()

    var dialog: ConfirmDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no views once they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding

        binding.toolbar.setOnMenuItemClickListener(HomeFragmentMenuListener(this))
        ThemeUtils.setUpToolbar(binding.toolbar)

        epoxyController.setCallbacks(HomeEpoxyCallbacks(this))
        binding.recyclerView.setController(epoxyController)
        // The adapter exists only after setController on the previous line, so this registration
        // must follow it. If there is no adapter, the safe call skips registration.
        binding.recyclerView.adapter?.registerAdapterDataObserver(CarouselDataObserver(binding.recyclerView))

        // Each collector is launched in its own block, so one that suspends for a long time does
        // not delay the others.
        launchAndRepeatWithViewLifecycle { HomeUiStateCollector(this@HomeFragment)() }
        launchAndRepeatWithViewLifecycle { HomeFeatureFlagCollector(this@HomeFragment)() }

        // Added to the fragment's lifecycle rather than the view's, so these controllers keep
        // following the fragment when its view is recreated.
        lifecycle.addObserver(exitAppNativeAdsController)
        lifecycle.addObserver(nativeAdsController)
        launchAndRepeatWithViewLifecycle { HomeNativeAdsCollector(this@HomeFragment)() }

        launchAndRepeatWithViewLifecycle { CopiedUrlCollector(this@HomeFragment).run() }
        launchAndRepeatWithViewLifecycle { ClaimPointsCollector(this@HomeFragment).run() }
    }

    /**
     * Reads a snapshot of errors, copies it without the item and writes the copy back. Null errors
     * means no change. remove drops only the first equal element, so one of two duplicates
     * remains.
     */
    fun removeItem(item: MediaItem) {
        val mediaItems = homeViewModel.uiState.value.errors ?: return
        val newList = mediaItems.toMutableList().apply {
            remove(item)
        }
        homeViewModel.uiState.update { state ->
            state.copy(errors = newList)
        }
    }

    /**
     * JvmOverloads generates Java overloads that default includeSlideShow and downloadHd to false.
     */
    @JvmOverloads
    fun launchQualityAction(mediaItemUiState: MediaItemUiState, fileFormat: VideoQualityItem?, includeSlideShow: Boolean = false, downloadHd: Boolean = false) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Returns when media is null, before any state is touched.
            val media = mediaItemUiState.media ?: return@launchWhenStarted
            val url = mediaItemUiState.urlInfo

            // The item is marked before the permission prompt, and every refusal branch removes it
            // again.
            homeViewModel.uiState.update { it.updateMediaItem(url) }
            when (permissionRequester.request(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            )) {
                PermissionRequester.Result.GRANTED -> {
                    // Pro users skip both the limit check and every ad.
                    if (homeViewModel.uiState.value.isProUser) {
                        homeViewModel.startDownload(url, media, fileFormat, includeSlideShow, downloadHd)
                    } else {
                        // The limit dialog appears only when a LIMIT_DOWNLOAD_VIDEOS rewarded ad
                        // is loaded. Without one, the code falls through to the normal ad flow
                        // below and the download can still start.
                        if (homeViewModel.freeLimitReached) {
                            // show limited max download per day
                            if (rewardedAdsController.rewardedAds[LIMIT_DOWNLOAD_VIDEOS] != null) {
                                ConfirmDialog(
                                    requireContext(),
                                    R.string.popup_max_free_download_title,
                                    R.string.popup_max_free_download_message,
                                    R.string.cw_buy_pro,
                                    R.string.watch_ads,
                                    { HomeFragmentProUpgrade.show(childFragmentManager) },
                                    {
                                        // The watched-ad result goes to
                                        // LimitDownloadRewardCallback, and this branch does not
                                        // start the requested download itself.
                                        rewardedAdsController.showRewardedAd(
                                            requireActivity(), LIMIT_DOWNLOAD_VIDEOS,
                                            { LimitDownloadRewardCallback(this@HomeFragment).invoke(it) }
                                        )
                                    }, null, null, 0
                                ).show()
                                return@launchWhenStarted
                            }
                        }

                        Analytics.logEvent("start_show_ads_download_video")
                        val downloadCount = homeViewModel.dataStore.getDownloadCount()
                        // While the stored download count is below numberFirstDownload,
                        // shouldShowVideoAd decides. After that, a roll of 1 to 100 is compared
                        // with the remote percentage. With 30, rolls 1 to 30 pick the video-ad
                        // path, about 30% of the time. With 0 that path is never taken, and with
                        // 100 or more it is always taken.
                        if (if (homeViewModel.firstDownloadAdType.numberFirstDownload > downloadCount) homeViewModel.firstDownloadAdType.shouldShowVideoAd else Random.nextInt(1, 101) <= FirebaseRemoteConfig.getInstance().getLong("percent_show_video_ads_user_download")) {
                            if (rewardedAdsController.rewardedAds[DOWNLOAD_VIDEOS] != null) {
                                // Downloads only if the ad reports a reward. Otherwise a snackbar
                                // shows and nothing starts.
                                rewardedAdsController.showRewardedAd(requireActivity(), DOWNLOAD_VIDEOS) { rewarded ->
                                    if (rewarded) {
                                        homeViewModel.startDownload(url, media, fileFormat, includeSlideShow, downloadHd)
                                    } else {
                                        SnackbarUtil.show(binding.root, getString(R.string.error_view_rewarded_ad), 2)
                                    }
                                }
                            }
                            else {
                                // No rewarded ad is ready, so one is requested for later and an
                                // interstitial gates this download instead. startDownload runs in
                                // the interstitial's callback.
                                rewardedAdsController.loadRewardedAd(DOWNLOAD_VIDEOS)
                                interstitialAdsController.showDownloadVideoAd(requireActivity()) {
                                    homeViewModel.startDownload(url, media, fileFormat, includeSlideShow, downloadHd)
                                }
                            }
                        }
                        else {
                            interstitialAdsController.showDownloadVideoAd(requireActivity()) {
                                homeViewModel.startDownload(url, media, fileFormat, includeSlideShow, downloadHd)
                            }
                        }
                    }
                }

                // Every result other than GRANTED is handled the same way.
                PermissionRequester.Result.DENIED,
                PermissionRequester.Result.PERMANENTLY_DENIED,
                PermissionRequester.Result.SHOW_RATIONALE -> {
                    homeViewModel.uiState.update { it.removeMediaItem(url) }
                    ConfirmDialog(
                        requireContext(),
                        R.string.request_storage_permission_title, null,
                        R.string.cw_ok,
                        R.string.cw_cancel,
                        {
                            // context?.let skips the intent if the fragment is detached by the
                            // time the button is pressed. runCatching swallows a failure to start
                            // the settings activity.
                            context?.let { context ->
                                runCatching {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    // A package: URI selects the details screen of this named
                                    // package in the system settings.
                                    val uri = Uri.fromParts("package", "com.snaptik.tt.downloader.nologo.nowatermark", null)
                                    intent.data = uri
                                    context.startActivity(intent)
                                }
                            }
                        }, null, null, getString(R.string.request_storage_permission_message, getString(R.string.app_name)), 0
                    ).show()
                }
            }
        }
    }
}
