/*
 * Records the share click by editing the preferences store with SetSharedAppInMissionAction;
 * nothing else happens here.
 */
package mission

import androidx.datastore.preferences.core.edit

import com.video.downloader.snapx.mission.MissionViewModel

import app.datastore.SetSharedAppInMissionAction

// Body launched by MissionViewModel.onShareButtonClicked
suspend fun MissionViewModel.onShareButtonClicked() {
    dataStore.preferencesStore.edit(SetSharedAppInMissionAction(null))
}
