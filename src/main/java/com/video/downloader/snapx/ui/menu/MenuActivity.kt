/*
 * Builds the menu screen by inflating its layout, giving each menu button its own click listener
 * object and filling in the version and title text. The rest of onCreate starts lifecycle-bound
 * collectors. Update info leads to an update dialog or a success toast, and the menuVisible flag
 * hides the payment row and swaps the title. Billing events start a purchase flow, the purchased
 * flag drives a loading dialog, native ad state shows or hides the ad view, and finish requests
 * close the activity. Both controllers are added as lifecycle observers before their flows are
 * collected.
 */
package com.video.downloader.snapx.ui.menu

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import ui.menu.FinishActivityClickListener
import ui.menu.InjectableActivity
import ui.menu.ShowDialogClickListener
import ui.menu.StartViewModelClickListener
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ads.NativeAdsController
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.android.billingclient.api.BillingFlowParams
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import app.ui.listeners.MenuOrViewerClickListener
import app.ui.listeners.OptionsClickListener
import app.ui.listeners.PlayerMenuClickListener
import app.ui.listeners.TrackListClickListener
import app.ui.listeners.TrackSelectionClickListener
import javax.inject.Inject
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.ActivityMenuBinding
import kotlinx.coroutines.flow.collectLatest
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.ToastBinding
import util.VersionUtils
import app.ui.common.ViewClickHandler
import app.ui.common.launchInLifecycle
import app.dialog.LoadingDialog
import app.dialog.UpdateDialog
import download.ui.ViewClickListener

class MenuActivity : InjectableActivity() {

    /**
     * Assigned in onCreate before any listener or collector uses it, so no code may read it
     * earlier.
     */
    private lateinit var binding: ActivityMenuBinding

    /**
     * Filled by injection and read only inside the billing collector, so injection must be
     * complete before onCreate starts that collector.
     */
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Both view models come from viewModels, so they are scoped to this activity and survive
     * configuration changes.
     */
    val menuViewModel by viewModels<MenuViewModel>()
    private val iapViewModel by viewModels<IapViewModel>()
    /**
     * Created on first use, which is the first value emitted by isPurchased.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Both controllers are injected and then registered as lifecycle observers in onCreate, so
     * they must be set before then.
     */
    @Inject
    lateinit var nativeAdsController: NativeAdsController
    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every button gets a separate listener object that receives this activity, and the
        // numeric arguments are passed to those listeners unchanged.
        binding.close.setOnClickListener(
            FinishActivityClickListener(this)
        )

        binding.mission.setOnClickListener(
            ShowDialogClickListener(this)
        )

        binding.share.setOnClickListener(
            ViewClickListener(1, this)
        )

        binding.rate.setOnClickListener(
            MenuOrViewerClickListener(this, 1)
        )
        binding.feedback.setOnClickListener(
            PlayerMenuClickListener(this, 1)
        )
        binding.checkUpdate.setOnClickListener(
            StartViewModelClickListener(this)
        )
        binding.payment.setOnClickListener(
            TrackSelectionClickListener(1, this)
        )
        binding.immunity.setOnClickListener(
            ViewClickHandler(2, this)
        )
        binding.introduction.setOnClickListener(
            TrackListClickListener(2, this)
        )
        binding.faq.setOnClickListener(
            OptionsClickListener(4, this)
        )
        // The same version literal is parsed again for the update check below, so the two must
        // change together.
        binding.appVersion.text = getString(
            R.string.app_version_message,
            getString(R.string.app_name),
            "0.2.2"
        )
        // Selecting the title lets a TextView with marquee ellipsizing scroll its text.
        binding.appTitle.isSelected = true
        launchInLifecycle {
            menuViewModel.tabState.collectLatest { updateAppInfo ->
                // Status 1 shows a forced update dialog up to maxVersionShow,
                // status 2 an optional one unless the pro flag is set.
                if (updateAppInfo.status != 0) {
                    // Status 0 skips this block and goes straight to the toast, while any status
                    // other than 1 or 2 returns with nothing shown.
                    when (updateAppInfo.status) {
                        1 -> {
                            val versionCode = VersionUtils.toVersionNumber("0.2.2")
                            val versionShowCode =
                                updateAppInfo.maxVersionShow?.let { VersionUtils.toVersionNumber(it) }
                                    ?: 0
                            // When maxVersionShow is null the threshold is 0, so the forced dialog
                            // appears only if the parsed current version is 0 or less. When the
                            // current version is above the threshold, the branch falls through and
                            // the success toast is shown instead.
                            if (versionCode <= versionShowCode) {
                                val dialog = UpdateDialog(
                                    context = this@MenuActivity,
                                    updateUrl = updateAppInfo.updateUrl,
                                    updateTitle = updateAppInfo.title,
                                    updateMessage = updateAppInfo.message,
                                    isForceUpdate = true
                                )
                                dialog.show()
                                return@collectLatest
                            }
                        }

                        2 -> {
                            // The optional dialog is skipped while menuVisible is true, and either
                            // way the collector returns without showing the toast.
                            if (!menuViewModel.menuVisible.value) {
                                val dialog = UpdateDialog(
                                    context = this@MenuActivity,
                                    updateUrl = updateAppInfo.updateUrl,
                                    updateTitle = updateAppInfo.title,
                                    updateMessage = updateAppInfo.message,
                                    isForceUpdate = false
                                )
                                dialog.show()
                            }
                            return@collectLatest
                        }

                        else -> return@collectLatest
                    }

                }
                // Success-style toast shown at the top of the screen
                val message = getString(R.string.success_latest_version_message)
                // The toast uses a custom ToastBinding view, so its icon, background and text are
                // set by hand and it is pinned to the top edge.
                val toastBinding = ToastBinding.inflate(LayoutInflater.from(this@MenuActivity))
                (toastBinding.icon as ImageView).setImageResource(ToastType.SUCCESS.iconRes)
                (toastBinding.container as LinearLayout).setBackgroundResource(ToastType.SUCCESS.backgroundRes)
                (toastBinding.message as TextView).text = message
                val toast = Toast(this@MenuActivity)
                toast.duration = Toast.LENGTH_SHORT
                toast.setView(toastBinding.root as LinearLayout)
                toast.setGravity(Gravity.TOP, 0, 0)
                toast.show()
            }
        }
        launchInLifecycle {
            menuViewModel.menuVisible.collect {
                // The payment row shows only while the flag is false, and the title uses the pro
                // app name while it is true.
                binding.payment.visibility = if (!it) View.VISIBLE else View.GONE
                binding.appTitle.text =
                    if (it) getString(R.string.app_title, getString(R.string.app_name_pro)) else
                        getString(R.string.app_title, getString(R.string.app_name))
            }
        }
        launchInLifecycle {
            // Every event must be a BillingFlowParams because the cast throws for any other type,
            // and each one starts a billing flow hosted by this activity.
            iapViewModel.events.collectLatest { billingEvent ->
                billingClientLifecycle.launchBillingFlow(
                    this@MenuActivity,
                    billingEvent as BillingFlowParams
                )
            }
        }
        launchInLifecycle {
            // A true value shows the loading dialog and false hides it, so the dialog follows the
            // latest value.
            iapViewModel.isPurchased.collectLatest { show ->
                if (show)
                    loadingDialog.show()
                else
                    loadingDialog.hide()
            }
        }
        // From here on the controller receives this activity's lifecycle events.
        lifecycle.addObserver(
            nativeAdsController
        )
        launchInLifecycle {
            nativeAdsController.nativeAdState.collectLatest { nativeAd ->
                binding.nativeAdView.visibility = if (nativeAd != null) View.VISIBLE else View.GONE
                nativeAd?.let { binding.nativeAdView.bindAd(nativeAd) }
            }
        }
        lifecycle.addObserver(
            copiedUrlController
        )
        launchInLifecycle{
            // Any emitted value closes the screen, and the value itself is ignored.
            copiedUrlController.finishRequests.collectLatest{
                finish()
            }
        }

    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
