package app.dialog;

import aa.b0_2;

import app.home.MediaItemUiState;
import app.premium2.PromotionPremiumConfig;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;

import iap.coroutines.BuyProductCoroutine;

/**
 * Action 0 treats owner as a PromotePremiumDialog and product as its PromotionPremiumConfig, and
 * buys that config's product ID. Any other action forwards an item menu click with a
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
                IapViewModel viewModel = (IapViewModel) dialog.iapViewModel.getValue();
                String productId = config.getProductId();
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(productId, "productId");
                // The buy coroutine is built on the view model, not the dialog, and is started
                // before X runs on the dialog.
                b0_2.l(sb.a_2.g(viewModel), null, 0, new BuyProductCoroutine(viewModel, productId, null), 3);
                dialog.dismiss();
                return;
            default:
                HomeEpoxyController.handleReDownloadClick((HomeEpoxyController.Callbacks) this.owner, (MediaItemUiState) this.product, it);
                return;
        }
    }
}
