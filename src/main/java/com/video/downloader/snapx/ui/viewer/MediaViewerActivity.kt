/*
 * Shows media file paths in a swipeable pager and closes either after the exit interstitial on
 * back press or as soon as a new copied URL arrives. Launcher packs the paths into the
 * "medias_bundle_key" extra and starts the activity for a result. onCreate inflates the layout,
 * fills the pager from that extra, observes copied URLs and preloads the exit ad that
 * onBackPressed later shows. The lateinit controllers must be assigned before onCreate runs, since
 * it uses them at once.
 */
package com.video.downloader.snapx.ui.viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.viewer.MediaPagerAdapter
import app.viewer.MediaType
import app.viewer.MediaUiModel
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.ActivityMediaViewerBinding
import com.video.downloader.snapx.common.CopiedUrlController
import app.ui.listeners.MenuOrViewerClickListener
import app.viewer.MediaViewerBaseActivity
import kotlinx.coroutines.flow.collectLatest
import analytics.Analytics
import ads.InterstitialAdManager
import app.ui.common.launchInLifecycle

class MediaViewerActivity : MediaViewerBaseActivity() {

    lateinit var binding: ActivityMediaViewerBinding
    lateinit var interstitialAdsController: InterstitialAdManager
    lateinit var copiedUrlController: CopiedUrlController

    override fun onBackPressed() {
        // finish runs only in the ad callback, so leaving waits for the interstitial step; this is
        // the EXIT_PLAYER ad preloaded in onCreate.
        interstitialAdsController.showAd(InterstitialAdManager.AdType.EXIT_PLAYER, this) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(MenuOrViewerClickListener(this, 2))
        lifecycleScope.launchWhenCreated {
            loadMediaViewer(intent)
        }
        copiedUrlController.apply {
            lifecycle.addObserver(this)
        }
        // Leave the viewer once a new URL has been copied
        launchInLifecycle {
            copiedUrlController.copiedUrls.collectLatest {
                // RESULT_OK tells the caller that the viewer closed because of a copied URL, while
                // a back press finishes with the default cancelled result.
                setResult(RESULT_OK)
                finish()
            }
        }
        interstitialAdsController.loadInterstitial(InterstitialAdManager.AdType.EXIT_PLAYER)
    }

    /**
     * Shows the paths of the "medias_bundle_key" extra in the pager: ".mp4" files as videos, the
     * others as photos.
     */
    fun loadMediaViewer(intent: Intent) {
        // A missing extra gives an empty pager instead of a crash.
        val paths = intent.getCharSequenceArrayListExtra("medias_bundle_key").orEmpty()
        val medias = paths.map { MediaUiModel(it.toString(), if (it.endsWith(".mp4")) MediaType.VIDEO else MediaType.PHOTO) }
        binding.viewPager.adapter = MediaPagerAdapter(ArrayList(medias), this)
    }

    object Launcher {
        @JvmStatic
        fun launch(
            activityResultLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            medias: List<CharSequence?>,
        ) {
            val intent = Intent(context, MediaViewerActivity::class.java)
            // putCharSequenceArrayListExtra needs an ArrayList, hence the copy of medias.
            intent.putCharSequenceArrayListExtra("medias_bundle_key", ArrayList(medias))
            activityResultLauncher.launch(intent)
            // Logged right after the launch call, once per opening of the viewer.
            Analytics.logEvent("click_play_video_downloaded")
        }
    }

}
