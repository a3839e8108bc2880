@file:JvmName("TextViews")

package app.ui.common

import android.view.View
import android.widget.TextView

/**
 * Shows [text] in this view, or hides the view when [text] is null.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    visibility = if (text == null) View.GONE else View.VISIBLE
    this.text = text
}
