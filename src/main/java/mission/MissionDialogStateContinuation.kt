package mission

import kotlinx.coroutines.flow.collectLatest

// Progress display started from MissionDialogFragment.onViewCreated
suspend fun MissionDialogFragment.collectProgress() {
    // Selections are only ever set here, never cleared, so a later smaller progress leaves earlier
    // steps marked.
    viewModel.progressState.collectLatest { progress ->
        if (progress >= 1) binding.step1.isSelected = true
        if (progress >= 2) {
            binding.step2.isSelected = true
            binding.stepLine1.isSelected = true
        }
        if (progress >= 3) {
            binding.step3.isSelected = true
            binding.stepLine2.isSelected = true
        }
        if (progress >= 4) {
            binding.step4.isSelected = true
            binding.stepLine3.isSelected = true
        }
        if (progress >= 5) {
            binding.step5.isSelected = true
            binding.stepLine4.isSelected = true
        }
    }
}
