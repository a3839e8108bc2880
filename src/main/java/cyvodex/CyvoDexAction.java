package cyvodex;

import aa.b0_2;

import bg.l_2;

import cg.k_2;

import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;

import og.n0_2;

import rf.j_2;

public final class CyvoDexAction extends k_2 implements l_2{
    public final CyvoDexDialogFragment fragment;

    public CyvoDexAction(CyvoDexDialogFragment cyvoDexDialogFragment) {
        super(1);
        this.fragment = cyvoDexDialogFragment;
    }

    @Override
    public final Object c(Object obj) {
        // obj must be a Boolean. true starts ClaimPointsRequester and raises
        // showCyvoDexSuccess; false raises showCyvoDexError.
        if (((Boolean) obj).booleanValue()) {
            CyvoDexDialogFragment dialog = this.fragment;
            int i = CyvoDexDialogFragment.DEFAULT_ID;
            CyvoDexViewModel cyvoDexViewModel = dialog.getViewModel();
            cyvoDexViewModel.getClass();
            b0_2.l(sb.a_2.g(cyvoDexViewModel), null, 0, new ClaimPointsRequester(cyvoDexViewModel, null), 3);
            CyvoDexDialogFragment currentDialog = this.fragment;
            n0_2 stateFlow = currentDialog.getViewModel().pointState;
            // Re-reads the current value and retries until g reports true, so each attempt builds
            // on the latest state.
            while (true) {
                Object value = stateFlow.getValue();
                // Mask 47 (0b101111) keeps every field of value except bit 16, so only
                // showCyvoDexSuccess takes the passed true.
                if (stateFlow.g(value, PointUiState.copy((PointUiState) value, null, 0L, false, false, true, false, 47))) {
                    break;
                }
            }
        } else {
            CyvoDexDialogFragment dialog = this.fragment;
            int i2 = CyvoDexDialogFragment.DEFAULT_ID;
            n0_2 stateFlow = dialog.getViewModel().pointState;
            while (true) {
                Object value = stateFlow.getValue();
                // Mask 31 (0b011111) keeps all but bit 32, so only showCyvoDexError becomes
                // true.
                if (stateFlow.g(value, PointUiState.copy((PointUiState) value, null, 0L, false, false, false, true, 31))) {
                    break;
                }
            }
        }
        // Runs after either branch.
        this.fragment.X();
        return j_2.a;
    }
}
