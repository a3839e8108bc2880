package app.premium2;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Resolves the plan's subscription offer: the first offer of the product, or null when there is
 * no product or it has no subscription offers.
 */
public final class ProductSupplier implements Function0<ProductDetails.SubscriptionOfferDetails> {
    public final PremiumPlan plan;

    public ProductSupplier(PremiumPlan plan) {
        this.plan = plan;
    }

    @Override
    public ProductDetails.SubscriptionOfferDetails invoke() {
        ProductDetails product = plan.product;
        List<ProductDetails.SubscriptionOfferDetails> offers = product != null ? product.getSubscriptionOfferDetails() : null;
        return offers != null ? CollectionsKt.firstOrNull(offers) : null;
    }
}
