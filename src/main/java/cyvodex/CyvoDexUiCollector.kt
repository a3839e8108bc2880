/*
 * Re-renders the claim-point dialog text on each point-state emission. It fills the title with the
 * current point and the subtitle with the pro app name. The description embeds a formatted
 * max-point phrase, and that phrase alone is bolded through a span over its position. When the
 * state reports max point reached, it calls the fragment's X.
 */
package cyvodex

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import com.snaptik.tt.downloader.nologo.nowatermark.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Helper nội bộ xử lý collect UI
 */
internal class CyvoDexUiCollector(private val fragment: CyvoDexDialogFragment) {
    suspend fun collect() {
        fragment.viewModel.pointState.collectLatest { state ->
            fragment.binding.title.text = fragment.getString(R.string.popup_claim_point_title, state.currentPoint.toString())
            fragment.binding.subtitle.text = fragment.getString(R.string.popup_claim_point_subtitle, fragment.getString(R.string.app_name_pro))
            val maxPoints = fragment.getString(R.string.popup_claim_point_max_point, state.pointInfo.maxPoint.toString())
            val description = fragment.getString(R.string.popup_claim_point_des, maxPoints, fragment.getString(R.string.app_name_pro))
            // Bold the max-point part inside the description
            val start = description.indexOf(maxPoints)
            // The end index is exclusive. For example, a 12-character phrase found at index 20
            // bolds indices 20 to 31.
            val end = maxPoints.length + start
            val builder = SpannableStringBuilder()
            builder.append(description)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            fragment.binding.description.text = SpannedString(builder)
            // This runs on every emission that has the flag set, not just the first one.
            if (state.isReachMaxPoint) fragment.X()
        }
    }
}
