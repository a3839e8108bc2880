package app.premium

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import org.json.JSONObject

/** Points the Remote Config stand-in at a config file holding [json] (null: the default file) and fetches it. */
fun useRemoteConfig(json: String?) {
    if (json == null) System.clearProperty("stubs.remoteconfig")
    else System.setProperty("stubs.remoteconfig", File.createTempFile("config", ".json").apply { writeText(json); deleteOnExit() }.path)
    FirebaseRemoteConfig.getInstance().fetchAndActivate()
}

/** Points the Remote Config stand-in at the shipped config with [changes] (key to JSON value) and fetches it. */
fun useShippedConfigWith(vararg changes: Pair<String, Any>) {
    val json = JSONObject(File("stubs/remote-config.json").readText())
    for ((key, value) in changes) json.put(key, value)
    useRemoteConfig(json.toString())
}
