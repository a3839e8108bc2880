package app.dialog

import androidx.appcompat.app.AppCompatActivity
import app.ui.common.CommonDialog
import com.snaptik.tt.downloader.nologo.nowatermark.R

class UpdateDialog(
    context: AppCompatActivity,
    updateUrl: String?,
    updateTitle: String?,
    updateMessage: String?,
    isForceUpdate: Boolean
    // Confirm dialog whose update button opens the store through OpenPlayStoreAction. isForce
    // is also forwarded to ConfirmDialog.
) : CommonDialog(context, null, null, R.string.cw_update, if (!isForceUpdate) null else R.string.cw_late, OpenPlayStoreAction(context, updateUrl) as Function0<Unit>, null, R.style.TransparentDialog, updateTitle, updateMessage, isForceUpdate)
