package app.ui.cyvodex;

import android.view.View;

/**
 * Attached to the close view in CyvoDexDialogFragment.P; it forwards the click to the fragment.
 */
public final class CyvoDexCloseListener implements View.OnClickListener {
    public final CyvoDexDialogFragment fragment;

    public CyvoDexCloseListener(CyvoDexDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.dismiss();
    }
}
