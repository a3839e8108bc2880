package navigation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.MainActivity

/**
 * Bottom navigation -> pager: Home shows page 0 and Downloads page 1; the selected item gets its
 * background.
 */
class BottomNavListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> activity.binding.viewPager.currentItem = 0
            R.id.navigation_dashboard -> activity.binding.viewPager.currentItem = 1
        }
        activity.updateNavItemBackgrounds(item.itemId)
        return true
    }
}
