package app.ui.common

import android.content.Context
import kotlin.math.roundToInt

/** Theme and dimension helpers shared by the screens. */
object ThemeUtils {
    /** [dp] density-independent pixels in pixels of [context]'s display. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
