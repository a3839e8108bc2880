package app.dialog;

import app.home.MediaItemUiState;
import app.premium2.PromotionPremiumConfig;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;

import iap.coroutines.BuyProductCoroutine;

/**
 * Action 0 treats owner as a PromotePremiumDialog and product as its PromotionPremiumConfig, and
 * buys that config's promoted product ID. Any other action forwards an item menu click with a
 * MediaItemUiState.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object product;

    public PurchaseClickListener(int action, Object owner, Object product) {
        this.action = action;
        this.owner = owner;
        this.product = product;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                PromotePremiumDialog dialog = (PromotePremiumDialog) this.owner;
                PromotionPremiumConfig config = (PromotionPremiumConfig) this.product;
                int i = PromotePremiumDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(config, "$config");
                IapViewModel viewModel = (IapViewModel) dialog.iapViewModel$delegate.getValue();
                String productId = config.getIdPro();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(productId, "productId");
                // The buy coroutine is built on the view model, not the dialog, and is started
                // before the dialog is dismissed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new BuyProductCoroutine(viewModel, productId).invoke(continuation));
                dialog.dismiss();
                return;
            default:
                HomeEpoxyController.handleReDownloadClick((HomeEpoxyController.Callbacks) this.owner, (MediaItemUiState) this.product, it);
                return;
        }
    }
}
