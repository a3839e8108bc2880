package steps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.StepViewBinding

/**
 * One row of the download guide: the step's number (or a done mark) and its text.
 */
class StepView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField
    val binding: StepViewBinding = StepViewBinding.inflate(LayoutInflater.from(context), this)

    /** A guide step: its number, its text, the part of the text shown bold, and whether it is the last (done) row. */
    class StepItem(
        @JvmField val stepNumber: Int,
        @JvmField val textResId: Int,
        @JvmField val highlightResId: Int?,
        @JvmField val isDone: Boolean,
    )
}
