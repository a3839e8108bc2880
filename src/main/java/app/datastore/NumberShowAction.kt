package app.datastore

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first

/** How many times the rate / buy-pro popup after a fetched link was shown. */
val popupAfterGetInfoCounter = intPreferencesKey("show_popup_after_get_info_counter")

class NumberShowAction(private val store: SnaptikDataStore) {
    suspend operator fun invoke(): Int = store.dataStore.data.first()[popupAfterGetInfoCounter] ?: 0
}
