package app.dialog;

import aa.z_2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

/**
 * Base for dialogs sized to the screen width less a 32 dp margin, with height following the
 * content.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        b0(R.style.TransparentDialog);
    }

    @Override
    public void N() {
        super.N();
        // Screen width minus 32 dp of horizontal margin
        int width = n().getDisplayMetrics().widthPixels - z_2.h(T(), 32);
        final Dialog dialog = H0;
        // When either the dialog or its window is null, the layout is left as it was.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
