package app.ui.common

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.Toolbar

/**
 * Small view helpers the screens share: dp to pixels, a colour from a theme attribute, and the
 * home toolbar's set-up.
 */
object ThemeUtils {

    /** [dp] in pixels for this context's screen density, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics))

    /** The colour the theme gives to [attr]. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    /** Tints the toolbar's overflow and menu icons with the toolbar's title colour. */
    @JvmStatic
    fun setUpToolbar(toolbar: Toolbar) {
        toolbar.overflowIcon?.setTint(getThemeColor(toolbar.context, android.R.attr.textColorPrimary))
    }
}
