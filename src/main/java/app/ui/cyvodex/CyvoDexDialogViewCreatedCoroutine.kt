/*
 * Renders the claim-points dialog from the view model's point state and closes the dialog once the
 * maximum is reached. On each emission it sets the title from the current points, sets the
 * subtitle, and builds a description with the max-point text in bold. collectLatest cancels an
 * unfinished render when newer state arrives, and invoke keeps suspending for as long as the
 * collection runs.
 */
package app.ui.cyvodex

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import com.snaptik.tt.downloader.nologo.nowatermark.R
import kotlinx.coroutines.flow.collectLatest

class CyvoDexDialogViewCreatedCoroutine(private val fragment: CyvoDexDialogFragment) {
    suspend operator fun invoke() {
        fragment.run {
            getViewModel().pointState.collectLatest {
                getBinding().title.text =
                    getString(R.string.popup_claim_point_title, it.currentPoint.toString())
                getBinding().subtitle.text = getString(
                    R.string.popup_claim_point_subtitle,
                    getString(R.string.app_name_pro)
                )

                val maxPoint = getString(
                    R.string.popup_claim_point_max_point,
                    it.pointInfo.maxPoint.toString()
                )
                val des = getString(
                    R.string.popup_claim_point_des,
                    maxPoint,
                    getString(R.string.app_name_pro)
                )
                // Bold the max point part inside the description
                val start = des.indexOf(maxPoint)
                // End is exclusive, e.g. "1000" found at index 12 gives a bold span over
                // characters 12 to 15.
                val end = start + maxPoint.length
                val spannedText = SpannableStringBuilder().apply {
                    append(des)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // SpannedString copies the builder's text and bold span into an immutable value.
                getBinding().des.text = SpannedString(spannedText)

                // This check comes after the texts are set, so the dialog shows the latest state
                // just before it dismisses.
                if (it.isReachMaxPoint) {
                    dismiss()
                }
            }
        }
    }
}
