package gf

import app.datastore.IncreaseSessionCounterAction
import androidx.datastore.preferences.core.edit
import com.video.downloader.snapx.ui.splash.SplashScreenViewModel

/**
 * Initializes non-critical secondary preferences.
 */

internal suspend fun initSecondary(model: SplashScreenViewModel) {
    // Adds one to the session counter in a single DataStore transaction.
    model.dataStore.getDataStore().edit(IncreaseSessionCounterAction())
}
