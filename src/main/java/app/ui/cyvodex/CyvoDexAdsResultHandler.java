package app.ui.cyvodex;

import app.signals.o0_2;
import app.signals.z_2;

import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;

import dg.l_2;

import eg.k_2;

import qg.l0_2;

/**
 * Receives the rewarded ad outcome as a Boolean. Success also starts ClaimPointsCoroutine. In both
 * cases the fragment's X() is called afterwards.
 */
public final class CyvoDexAdsResultHandler extends k_2 implements l_2 {
    public final CyvoDexDialogFragment fragment;

    public CyvoDexAdsResultHandler(CyvoDexDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object c(Object obj) {
        // Success and failure each set a different boolean field in the CyvoDexState copy.
        if (((Boolean) obj)) {
            CyvoDexDialogFragment fragment = this.fragment;
            CyvoDexViewModel viewModel = fragment.getViewModel();
            z_2.j(o0_2.o(viewModel), null, 0, new ClaimPointsCoroutine(viewModel, null), 3);
            l0_2 uiState = fragment.getViewModel().uiState;
            Object value;
            do {
                value = uiState.getValue();
            } while (!uiState.g(value, CyvoDexState.copy$default((CyvoDexState) value, null, 0L, false, false, true, false, 47)));
        } else {
            CyvoDexDialogFragment fragment2 = this.fragment;
            l0_2 uiState2 = fragment2.getViewModel().uiState;
            Object value2;
            do {
                value2 = uiState2.getValue();
            } while (!uiState2.g(value2, CyvoDexState.copy$default((CyvoDexState) value2, null, 0L, false, false, false, true, 31)));
        }
        this.fragment.X();
        return rf.j_2.a;
    }
}
