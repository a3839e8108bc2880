/*
 * Handles clicks on the home toolbar's menu and opens each dialog on the fragment's child fragment
 * manager, so the dialog belongs to the home fragment. For any other item it returns false,
 * leaving that item to other handlers.
 */
package listeners

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.ui.cyvodex.CyvoDexDialogFragment
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.ui.home.HomeFragment
import iap.coroutines.PlayerSettingsFragment

/** The home toolbar's menu: buy pro opens the purchase dialog, check point the points dialog. */
class HomeFragmentMenuListener(private val fragment: HomeFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.buy_pro -> PlayerSettingsFragment.show(fragment.childFragmentManager)
            R.id.check_point -> CyvoDexDialogFragment().show(fragment.childFragmentManager, null)
            else -> return false
        }
        return true
    }
}
