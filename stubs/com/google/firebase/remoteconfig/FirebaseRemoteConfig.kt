// Stand-in for Firebase Remote Config (its backend can't be had here): the values come from a JSON
// config file that the run names by -Dstubs.remoteconfig=<file> (default stubs/remote-config.json,
// found from the working directory), read the way the console's values come: as strings. A JSON
// object or array in the file is served as its JSON text. A key not in the file gets the library's
// static default. fetchAndActivate (re)reads the file and completes.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var values: Map<String, String> = readFile()

    fun fetchAndActivate(): Task<Boolean> {
        values = readFile()
        return Tasks.forResult(true)
    }

    fun getString(key: String): String = values[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getLong(key: String): Long = values[key]?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getBoolean(key: String): Boolean {
        val value = values[key]?.trim()?.lowercase() ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when {
            value in TRUE_VALUES -> true
            value in FALSE_VALUES -> false
            else -> DEFAULT_VALUE_FOR_BOOLEAN
        }
    }

    private fun readFile(): Map<String, String> {
        val file = File(System.getProperty(FILE_PROPERTY) ?: DEFAULT_FILE)
        if (!file.isFile) return emptyMap()
        val json = JSONObject(file.readText())
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private const val FILE_PROPERTY = "stubs.remoteconfig"
        private const val DEFAULT_FILE = "stubs/remote-config.json"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val FALSE_VALUES = setOf("0", "false", "f", "no", "n", "off", "")
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
