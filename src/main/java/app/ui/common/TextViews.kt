@file:JvmName("TextViews")

package app.ui.common

import android.view.View
import android.widget.TextView

/** Shows [text], or hides the view when there is none. */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    visibility = if (text == null) View.GONE else View.VISIBLE
}
