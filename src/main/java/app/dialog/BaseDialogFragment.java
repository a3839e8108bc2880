/*
 * Base for transparent dialogs: onCreate applies the TransparentDialog style, and onStart
 * stretches the window to the screen width less a side margin while the height follows the
 * content.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import app.ui.common.ThemeUtils;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog that is built after the call, so it has to run here,
        // before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen width minus 32 dp of horizontal margin
        int width = getResources().getDisplayMetrics().widthPixels - ThemeUtils.dpToPx(requireContext(), 32);
        final Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // On a 1080 px screen where 32 dp is 96 px, the window becomes 984 px wide.
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
