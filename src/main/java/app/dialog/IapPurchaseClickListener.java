/*
 * Handles the buy button for one product in PromotePremiumDialog. It takes the product id from its
 * ProductConfig, starts BuyProductCoroutine in the IapViewModel's viewModelScope, and then
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.iap.BuyProductCoroutine;
import app.iap.ProductConfig;
import app.signals.AppPreconditions;
import app.signals.CoroutineHelper;

import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class IapPurchaseClickListener implements View.OnClickListener {

  public final PromotePremiumDialog dialog;

  public final ProductConfig config;

  public IapPurchaseClickListener(PromotePremiumDialog dialog, ProductConfig config) {
    this.dialog = dialog;
    this.config = config;
  }

  @Override
  public final void onClick(final View view) {
    PromotePremiumDialog owner = this.dialog;
    ProductConfig productConfig = this.config;
    int DEFAULT_FLAG = PromotePremiumDialog.DEFAULT_FLAG;

    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(productConfig, "$config");
    // Gets the view model from the owning dialog's lazy property, which creates it on first
    // access.
    IapViewModel viewModel = (IapViewModel) owner.iapViewModel.getValue();
    String productId = productConfig.productId;

    viewModel.getClass();
    Intrinsics.checkNotNullParameter(productId, "productId");
    CoroutineHelper.launchIn(AppPreconditions.viewModelScope(viewModel), null, 0, new BuyProductCoroutine(viewModel, productId, null), 3);
    // Dismissal comes after the launch, so the purchase coroutine is already running in the view
    // model's scope when the dialog closes.
    owner.dismiss();
  }
}
