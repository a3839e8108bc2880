/*
 * Applies the IncreaseOpenAppCounter transform to the app's preferences through one DataStore edit
 * call.
 */
package gf

import app.datastore.IncreaseOpenAppCounter
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel

/**
 * Initializes non-critical secondary preferences.
 */

internal suspend fun initSecondary(model: SplashScreenViewModel) {
    // The cast lets the transform object be passed where edit expects a suspending preferences
    // lambda.
    @Suppress("UNCHECKED_CAST")
    model.dataStore.getDataStore().edit(IncreaseOpenAppCounter(null) as suspend (MutablePreferences) -> Unit)
}
