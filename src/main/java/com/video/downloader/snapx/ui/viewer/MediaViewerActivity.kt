package com.video.downloader.snapx.ui.viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import b4.ActivityMediaViewerBinding
import com.video.downloader.snapx.common.CopiedUrlController
import app.ui.listeners.MenuOrViewerClickListener
import hf.BaseMediaViewerActivity
import kotlinx.coroutines.flow.collectLatest
import te.Analytics
import ads.InterstitialAdManager
import app.ui.common.launchWhenCreated
import zd.AdsObserver

class MediaViewerActivity : BaseMediaViewerActivity() {

    lateinit var binding: ActivityMediaViewerBinding
    lateinit var interstitialAdsController: InterstitialAdManager
    lateinit var copiedUrlController: CopiedUrlController
    val adsObserver = AdsObserver(this)

    override fun onBackPressed() {
        // The activity finishes only from the ad callback, so closing waits for the exit-player ad
        // flow.
        interstitialAdsController.showAd(InterstitialAdManager.AdType.EXIT_PLAYER, this) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(MenuOrViewerClickListener(this, 2))
        lifecycleScope.f {
            loadMediaViewer(intent)
        }
        // Registers the controller on this activity's lifecycle.
        copiedUrlController.apply {
            lifecycle.addObserver(this)
        }
        // Leave the viewer once a new URL has been copied
        launchWhenCreated {
            // Every copied URL closes the viewer with RESULT_OK, which reaches the caller's result
            // launcher.
            copiedUrlController.copiedUrls.collectLatest {
                setResult(RESULT_OK)
                finish()
            }
        }
        // Preloads the exit ad so it can be ready when back is pressed.
        interstitialAdsController.loadAd(InterstitialAdManager.AdType.EXIT_PLAYER)
    }

    object Launcher {
        fun launch(
            activityResultLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            medias: List<CharSequence?>,
        ) {
            val intent = Intent(context, MediaViewerActivity::class.java)
            // The extra needs an ArrayList, so the list is copied into one. Null entries are
            // passed through.
            intent.putCharSequenceArrayListExtra("medias_bundle_key", ArrayList(medias))
            activityResultLauncher.launch(intent)
            Analytics.logEvent("click_play_video_downloaded")
        }
    }

}
