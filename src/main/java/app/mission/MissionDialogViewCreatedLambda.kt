package app.mission

import com.video.downloader.snapx.mission.MissionViewModel
import kotlinx.coroutines.flow.collectLatest

class MissionDialogViewCreatedLambda(private val fragment: MissionFragment) {

    /**
     * Only ever sets isSelected to true, so a later smaller count leaves earlier selections in
     * place.
     */
    suspend operator fun invoke() {
        // Selects every step reached so far, together with the connector leading to it.
        (fragment.viewModel.value as MissionViewModel).progressState.collectLatest { count ->
            if (count >= 1) {
                fragment.binding.level1.isSelected = true
            }
            // Connector N sits before step N+1 and is selected only once that step is reached, so
            // level1 has no connector.
            if (count >= 2) {
                fragment.binding.level2.isSelected = true
                fragment.binding.connect12.isSelected = true
            }
            if (count >= 3) {
                fragment.binding.level3.isSelected = true
                fragment.binding.connect23.isSelected = true
            }
            if (count >= 4) {
                fragment.binding.level4.isSelected = true
                fragment.binding.connect34.isSelected = true
            }
            if (count >= 5) {
                fragment.binding.level5.isSelected = true
                fragment.binding.connect45.isSelected = true
            }
        }
    }
}
