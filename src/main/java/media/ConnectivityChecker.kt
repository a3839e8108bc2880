package media

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import com.snaptik.tt.downloader.nologo.nowatermark.R
import java.io.File
import java.io.IOException

/**
 * The gallery helper: moves a downloaded file from the cache into the shared Movies (videos) or
 * Pictures (images) collection, in a folder named after the app, and has the media scanner add it.
 */
class ConnectivityChecker(private val context: Context) {

    /** Returns the file's path in the gallery; throws when it cannot be written there. */
    fun saveToGallery(path: String): String {
        val file = File(path)
        val collection = if (file.extension.equals("mp4", true)) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        val folder = File(Environment.getExternalStoragePublicDirectory(collection), context.getString(R.string.app_name))
        if (!folder.isDirectory && !folder.mkdirs()) throw IOException("Cannot create $folder")
        val target = File(folder, file.name)
        file.copyTo(target, overwrite = true)
        file.delete()
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null, null)
        return target.absolutePath
    }
}
