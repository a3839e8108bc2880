package app.ui.snackbar

import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short messages at the bottom of a screen: type 1 tells a success, type 2 an error. */
object SnackbarHelper {

    @JvmStatic
    fun show(view: View, text: String, type: Int) {
        val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG)
        if (type == 2) snackbar.setBackgroundTint(Color.rgb(0xC6, 0x28, 0x28))
        snackbar.show()
    }
}
