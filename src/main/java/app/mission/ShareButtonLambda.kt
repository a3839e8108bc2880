/*
 * Runs SetSharedAppInMissionAction with a null argument as one DataStore preferences edit, cast to
 * the transform type that edit expects.
 */
package app.mission

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.SetSharedAppInMissionAction
import com.video.downloader.snapx.mission.MissionViewModel

class ShareButtonLambda(private val viewModel: MissionViewModel) {

    suspend operator fun invoke() {
        viewModel.dataStore.dataStore.edit(SetSharedAppInMissionAction(null) as suspend (MutablePreferences) -> Unit)
    }
}
