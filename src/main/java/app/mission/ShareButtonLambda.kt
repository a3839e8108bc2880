package app.mission

import androidx.datastore.preferences.core.edit
import app.datastore.SetSharedAppInMission
import com.video.downloader.snapx.mission.MissionViewModel

class ShareButtonLambda(private val viewModel: MissionViewModel) {

    suspend operator fun invoke() {
        // Records the share and suspends until the edit has been written.
        viewModel.dataStore.getDataStore().edit(SetSharedAppInMission())
    }
}
