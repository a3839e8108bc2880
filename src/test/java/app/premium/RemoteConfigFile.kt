package app.premium

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File

/** Points the Remote Config stand-in at a config file holding [json] (null: the default file) and fetches it. */
fun useRemoteConfig(json: String?) {
    if (json == null) System.clearProperty("stubs.remoteconfig")
    else System.setProperty("stubs.remoteconfig", File.createTempFile("config", ".json").apply { writeText(json); deleteOnExit() }.path)
    FirebaseRemoteConfig.getInstance().fetchAndActivate()
}
