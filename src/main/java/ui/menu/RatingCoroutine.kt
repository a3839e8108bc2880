package ui.menu

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.SetRated

/** Marks the user as having rated the app, so the rating prompt is not offered again. */
class RatingCoroutine(private val fragment: RatingDialogFragment) {
    suspend operator fun invoke() {
        fragment.adapter.dataStore.edit(SetRated(true, null) as suspend (MutablePreferences) -> Unit)
    }
}
