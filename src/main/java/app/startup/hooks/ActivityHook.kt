package app.startup.hooks

import android.app.Activity
import com.weldatia.dialog.Dialog

/**
 * Start hook of the first screen: shows the first-run page once.
 */
object ActivityHook {
    @JvmStatic
    fun onCreate(activity: Activity) {
        Dialog(activity).show()
    }
}
