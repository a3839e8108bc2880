package render

import android.content.Context

/**
 * Gives the download use cases the context whose cache folder receives the files before they are
 * saved to the gallery.
 */
class DownloadClient(val context: Context)
