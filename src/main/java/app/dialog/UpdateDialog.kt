package app.dialog

import androidx.appcompat.app.AppCompatActivity

/**
 * The update prompt under the name and parameter names its callers use.
 */
class UpdateDialog(
    context: AppCompatActivity,
    updateUrl: String?,
    updateTitle: String?,
    updateMessage: String?,
    isForceUpdate: Boolean
) : UpdatePromptDialog(context, updateUrl, updateTitle, updateMessage, isForceUpdate)
