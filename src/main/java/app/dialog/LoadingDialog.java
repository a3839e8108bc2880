/*
 * A plain Dialog in the transparent style whose whole content is one ProgressBar inflated from
 * dialog_loading; the layout root must be a ProgressBar, or the cast throws ClassCastException.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import androidx.appcompat.app.AppCompatActivity;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(AppCompatActivity context) {
        super(context, R.style.TransparentDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent, because setContentView attaches it afterwards.
        ProgressBar rootView = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        if (rootView != null) {
            setContentView(rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
