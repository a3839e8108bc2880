/*
 * Handles the rewarded-ad outcome for CyvoDexDialogFragment. A true result starts the
 * point-claiming coroutine on the view model's scope and flags success in the point state; any
 * other result flags an error. The dialog is dismissed in either case. The state is changed
 * through a compare-and-set loop on the MutableStateFlow, so if another writer updates it between
 * the read and the write, the loop retries with the fresh value instead of overwriting that
 * change.
 */
package app.ui.cyvodex;

import androidx.lifecycle.ViewModelKt;
import cyvodex.PointUiState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;





public final class CyvoDexAdsResultHandler extends Lambda implements Function1 {
    public final CyvoDexDialogFragment fragment;

    public CyvoDexAdsResultHandler(CyvoDexDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Success and failure each set a different boolean field in the PointUiState copy.
        if (((Boolean) obj)) {
            CyvoDexDialogFragment fragment = this.fragment;
            CyvoDexViewModel viewModel = fragment.getViewModel();
            // The claim runs in the view model's scope, which belongs to the activity, so it
            // continues after the dialog is dismissed below.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClaimPointsCoroutine(viewModel).invoke(continuation));
            MutableStateFlow<PointUiState> uiState = fragment.getViewModel().getPointState();
            Object value;
            // Retries until no other writer changed the state between getValue and compareAndSet.
            do {
                value = uiState.getValue();
            } while (!uiState.compareAndSet((PointUiState) value, copy((PointUiState) value, true, false)));
        } else {
            CyvoDexDialogFragment fragment2 = this.fragment;
            MutableStateFlow<PointUiState> uiState2 = fragment2.getViewModel().getPointState();
            Object value2;
            do {
                value2 = uiState2.getValue();
            } while (!uiState2.compareAndSet((PointUiState) value2, copy((PointUiState) value2, false, true)));
        }
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }

    // The state with only the success and error flags replaced.
    private static PointUiState copy(PointUiState state, boolean showCyvoDexSuccess, boolean showCyvoDexError) {
        return state.copy(state.pointInfo, state.currentPoint, state.isReachMaxPoint, state.showUpgradeProMessage, showCyvoDexSuccess, showCyvoDexError);
    }
}
