/*
 * Renders the view model's package list into the dialog's packages view, rebuilding it for each
 * list the packages flow emits. Each rebuild clears the old items and adds one clickable item per
 * package. It then selects the first package already listed in inAppSkus, or position 0 if none
 * is.
 */
package app.iap

import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.model.IapPackage
import app.util.dpToPx
import app.widget.PackageClickListener
import app.widget.PackageItemView
import com.snaptik.tt.downloader.nologo.nowatermark.R
import kotlinx.coroutines.flow.collectLatest

class IapPackagesCollector(
    private val fragment: IapDialogFragment
) {

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel.value
        viewModel.packages.collectLatest { packages ->
            PackageListRenderer(fragment, packages).render()
        }
    }

    private class PackageListRenderer(
        private val fragment: IapDialogFragment,
        private val packages: List<IapPackage>
    ) {

        fun render() {
            val viewModel = fragment.viewModel.value
            val inAppSkus = viewModel.inAppSkus

            // Preselect the first package that is already owned, otherwise the first one
            val initialSelection = packages
                .indexOfFirst { it.id in inAppSkus.value }
                .takeIf { it != -1 } ?: 0

            // The view is hidden for an empty list. Clearing old children first keeps items from
            // earlier emissions from piling up.
            fragment.binding.packagesView.isVisible = packages.isNotEmpty()
            fragment.binding.packagesView.removeAllViews()

            packages.forEachIndexed { index, pack ->
                val total = packages.size

                val item = PackageItemView(fragment.binding.packagesView.context, null)
                // Width 0 with weight 1 and height -1 (MATCH_PARENT) splits the row evenly. Every
                // item after the first gets a 2 dp start gap.
                item.layoutParams = LinearLayout.LayoutParams(0, -1, 1f).apply {
                    marginStart = if (index == 0) 0 else dpToPx(item.context, 2)
                }
                // With three packages, index 0 gets the left background, index 2 the right and
                // index 1 the middle. With one package, the 0 branch matches first, so it gets the
                // left one.
                item.setBackgroundResource(
                    when (index) {
                        0 -> R.drawable.subscription_left_item_bg
                        total - 1 -> R.drawable.subscription_right_item_bg
                        else -> R.drawable.subcription_middle_item_bg
                    }
                )

                item.setOnClickListener(
                    PackageClickListener(fragment.binding.packagesView, index)
                )
                item.setPackage(pack)
                fragment.binding.packagesView.addView(item)
            }

            // The selection is set after all items are added, so for a non-empty list the position
            // refers to an existing child.
            fragment.binding.packagesView.setSelectedPosition(initialSelection)
        }
    }
}
