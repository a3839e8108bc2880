package com.video.downloader.snapx.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.ActivityMainBinding
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import app.ui.common.ScrollDirectionTracker
import app.ui.common.launchInLifecycle
import contracts.PassthroughIntentContract
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.ConfirmExitAppDialogFragment
import app.dialog.LoadingDialog
import app.dialog.PromotePremiumDialog
import app.dialog.UpdateDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.main.HiltBaseActivity
import app.main.MainPagerAdapter
import navigation.BottomNavListener
import iap.coroutines.PlayerSettingsFragment
import ui.menu.RatingDialogLauncher
import util.VersionUtils
import com.android.billingclient.api.BillingFlowParams

@AndroidEntryPoint
class MainActivity : HiltBaseActivity() {

    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    private val viewModel: MainViewModel by viewModels()
    private val iapViewModel: IapViewModel by viewModels()

    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    @JvmField
    val activityResultLauncher = registerForActivityResult(PassthroughIntentContract()) {}

    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    fun getMainViewModel(): MainViewModel {
        return viewModel
    }

    fun updateNavItemBackgrounds(selectedId: Int) {
        // Child 0 of the bottom navigation view is cast to its menu view; a different first child
        // would throw here.
        val menuView = binding.navView.getChildAt(0) as BottomNavigationMenuView

        menuView.children.forEach { itemView ->
            val itemView = itemView as BottomNavigationItemView
            // A background added on an earlier call is found again here, so each item gets only
            // one.
            var background = itemView.findViewById<View>(R.id.bottom_navigation_item_background)

            if (background == null) {
                // Inflate and add the custom background
                background = LayoutInflater.from(this).inflate(
                    R.layout.bottom_navigation_item_background_view,
                    null,
                    false
                )
                // Index 0 places the background beneath the item's icon and label.
                itemView.addView(background, 0)
            }

            // Show background only for the selected item
            background.visibility = if (itemView.itemData?.itemId == selectedId) View.VISIBLE else View.GONE
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so a tap outside the focused EditText clears focus and
        // hides the keyboard once per gesture.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Throwables here are swallowed so keyboard handling can never block touch dispatch.
            try {
                val focusedView = currentFocus
                if (focusedView is EditText) {
                    val rect = Rect()
                    focusedView.getGlobalVisibleRect(rect)
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    if (!rect.contains(x, y)) {
                        focusedView.clearFocus()
                        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }
            } catch (t: Throwable) {
                // Failures while hiding the keyboard are ignored
            }
        }
        // The event is always passed on, so the tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(event)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The listener is registered again on every back press and replaces any earlier one for
        // "close_app"; the activity finishes only when the dialog posts that result.
        supportFragmentManager.setFragmentResultListener(
            "close_app",
            this
        ) { _, _ ->
            finish()
        }

        ConfirmExitAppDialogFragment().show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // binding must be set before this call, since it reads navView.
        updateNavItemBackgrounds(R.id.navigation_home)

        binding.apply {
            viewPager.adapter = MainPagerAdapter(this@MainActivity)
            viewPager.registerOnPageChangeCallback(PageChangeListener())
            (viewPager[0] as? RecyclerView)?.let { recyclerView ->
                val tracker = ScrollDirectionTracker()
                recyclerView.addOnItemTouchListener(tracker)
                recyclerView.addOnScrollListener(tracker)
            }
            navView.setOnItemSelectedListener(BottomNavListener(this@MainActivity))
        }

        launchInLifecycle {
            viewModel.updateEvents.collectLatest {
                // Status 1 shows its dialog only while the current version is at or below
                // maxVersionShow; a null maxVersionShow falls back to 0.
                if (it.status == 1) {
                    val currentVersion = VersionUtils.toVersionNumber("0.2.2")
                    val maxVersion = it.maxVersionShow?.let { version -> VersionUtils.toVersionNumber(version) } ?: 0
                    if (currentVersion <= maxVersion) {
                        UpdateDialog(this@MainActivity, it.updateUrl, it.title, it.message, true).show()
                    }
                } else if (it.status == 2 && !viewModel.updateRequested) {
                    UpdateDialog(this@MainActivity, it.updateUrl, it.title, it.message, false).show()
                }
            }
        }

        lifecycle.addObserver(billingClientLifecycle)
        launchInLifecycle {
            iapViewModel.events.collectLatest {
                billingClientLifecycle.launchBillingFlow(this@MainActivity, it as BillingFlowParams)
            }
        }

        launchInLifecycle {
            iapViewModel.isPurchased.collectLatest {
                // A true purchase state shows the loading dialog, and false dismisses it.
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }

        lifecycle.addObserver(copiedUrlController)
        launchInLifecycle {
            copiedUrlController.copiedUrls.collectLatest {
                // A copied URL always switches back to the first tab.
                binding.viewPager.currentItem = DEFAULT_TAB_INDEX
            }
        }

        // dismissPopup runs even when a premium dialog is already visible, so a skipped popup is
        // dropped rather than kept for later.
        launchInLifecycle {
            viewModel.popupState.collectLatest { type ->
                val isShowingDialog = supportFragmentManager.findFragmentByTag("PromotePremiumDialogFragment")?.isVisible ?: false

                if (!isShowingDialog) {
                    when (type) {
                        MainViewModel.PopupType.PREMIUM -> PlayerSettingsFragment.show(supportFragmentManager)
                        MainViewModel.PopupType.RATE -> RatingDialogLauncher.show(supportFragmentManager)
                        MainViewModel.PopupType.PROMOTION -> {
                            PromotePremiumDialog().show(supportFragmentManager, "PromotePremiumDialogFragment")
                        }
                        MainViewModel.PopupType.NOTHING -> {}
                    }
                }

                viewModel.dismissPopup()
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                lifecycleScope.launch {
                    requestPostNotificationPermission()
                }
            }
        }
    }

    // Asks for the notification permission; the answer needs no handling here.
    private suspend fun requestPostNotificationPermission() {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    // Keeps the bottom navigation selection in sync with the current page
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions other than 0 and 1 leave the bottom navigation selection unchanged.
            if (position == -1) {
                return
            }
            val itemId = when (position) {
                0 -> R.id.navigation_home
                1 -> R.id.navigation_dashboard
                else -> return
            }
            binding.navView.selectedItemId = itemId
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
