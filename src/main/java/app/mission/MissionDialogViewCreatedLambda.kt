package app.mission

import kotlinx.coroutines.flow.collectLatest

class MissionDialogViewCreatedLambda(private val fragment: MissionDialogFragment) {

    /**
     * Only ever sets isSelected to true, so a later smaller count leaves earlier selections in
     * place.
     */
    suspend operator fun invoke() {
        // Selects every step reached so far, together with the connector leading to it.
        fragment.viewModel.progress.collectLatest { count ->
            if (count >= 1) {
                fragment.binding.step1.isSelected = true
            }
            // Connector N sits before step N+1 and is selected only once that step is reached, so
            // step1 has no connector.
            if (count >= 2) {
                fragment.binding.step2.isSelected = true
                fragment.binding.stepConnector1.isSelected = true
            }
            if (count >= 3) {
                fragment.binding.step3.isSelected = true
                fragment.binding.stepConnector2.isSelected = true
            }
            if (count >= 4) {
                fragment.binding.step4.isSelected = true
                fragment.binding.stepConnector3.isSelected = true
            }
            if (count >= 5) {
                fragment.binding.step5.isSelected = true
                fragment.binding.stepConnector4.isSelected = true
            }
        }
    }
}
