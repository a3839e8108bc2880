/*
 * Shows a bottom sheet with the title and text of one help section. show() stores the section's
 * enum name in the fragment arguments, and onCreateView reads it back with valueOf. Because
 * fragment arguments survive recreation, the same page is rebuilt when the system recreates the
 * sheet.
 */
package ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.SheetHelpBinding

/** A bottom sheet with one help page of the menu: introduction, immunity or questions. */
class HelpSheetFragment : BottomSheetDialogFragment() {

    enum class HelpSection(val titleRes: Int, val textRes: Int) {
        INTRODUCTION(R.string.help_introduction_title, R.string.help_introduction_text),
        IMMUNITY(R.string.help_immunity_title, R.string.help_immunity_text),
        FAQ(R.string.help_faq_title, R.string.help_faq_text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SheetHelpBinding.inflate(inflater, container, false)
        // This throws if the sheet was made without arguments or without a section name, so it
        // must be opened through show(). A name matching no constant also makes valueOf throw.
        val section = HelpSection.valueOf(requireArguments().getString(SECTION_KEY)!!)
        binding.title.setText(section.titleRes)
        binding.content.setText(section.textRes)
        return binding.root
    }

    companion object {
        private const val SECTION_KEY = "section"

        fun show(section: HelpSection, fragmentManager: FragmentManager) {
            HelpSheetFragment().apply { arguments = bundleOf(SECTION_KEY to section.name) }
                .show(fragmentManager, "HelpSheetFragment")
        }
    }
}
