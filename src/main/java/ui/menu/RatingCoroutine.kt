package ui.menu

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.SetRated
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Marks the user as having rated the app, so the rating prompt is not offered again. A coroutine
 * body in the form its Java caller launches it (the continuation is the caller's, unused here).
 */
class RatingCoroutine(private val fragment: RatingDialogFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.adapter.dataStore.edit(SetRated(true, null) as suspend (MutablePreferences) -> Unit)
    }
}
