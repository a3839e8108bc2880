/*
 * Shows a splash screen while its view model checks the referrer and refreshes premium status,
 * then opens the main screen. The activity reacts to two view-model flags: one shows or hides the
 * loading indicator, the other triggers navigation once it turns true.
 */
package com.video.downloader.snapx.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.startup.hooks.ActivityHook
import app.ui.common.ShareIntentsKt
import app.ui.common.launchInLifecycle
import base.BaseActivity
import com.video.downloader.snapx.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.SplashScreenBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : BaseActivity() {

    private val viewModel: SplashScreenViewModel by viewModels()
    private lateinit var binding: SplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHook.onCreate(this)

        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val androidId = ShareIntentsKt.getAndroidId(this)
        // Both calls are launched in the view model's scope, so they run concurrently and outlive
        // an activity recreation such as rotation.
        viewModel.viewModelScope.launch {
            viewModel.checkReferrer(androidId)
        }

        viewModel.viewModelScope.launch {
            viewModel.refreshPremiumStatus()
        }

        launchInLifecycle {
            viewModel.adsLoadingFlag.collectLatest {
                // The spinner and label share one visibility rule, so they appear and disappear
                // together.
                binding.loadingProgress.visibility = if (it) View.VISIBLE else View.GONE
                binding.loadingLabel.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        launchInLifecycle {
            viewModel.navigationFlag
                .filter {
                    it
                }
                .collectLatest {
                    goToMainActivity()
                }
        }
    }

    private fun goToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
