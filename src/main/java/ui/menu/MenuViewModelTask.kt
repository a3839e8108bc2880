package ui.menu

import com.video.downloader.snapx.ui.menu.MenuViewModel
import usecase.execute

/** The menu's update check: reads the update info and hands it to the menu screen. */
class MenuViewModelTask(private val viewModel: MenuViewModel) {
    suspend operator fun invoke() {
        viewModel.tabState.emit(viewModel.repository.execute())
    }
}
