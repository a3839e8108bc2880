/*
 * Wraps a plan's remote config together with a Play Billing ProductDetails or a legacy SkuDetails,
 * and derives display values from them: title, id, price text, discount percentage and free-trial
 * data. The getters read the product before the SKU, and most end in an empty string when neither
 * gives a value. Subscription values come from the offer in lazyProduct, which is computed on
 * first access and then shared by findPaidPhase, getFreeTrialPeriod and hasFreeTrial. isInApp
 * decides whether the one-time path or the subscription path is taken, and equality and hashing
 * cover only the three wrapped values.
 */
package app.premium2;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.downloader.snapx.domain.model.PremiumPlanConfig;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Represents lifetime and subscription plans
 */
public final class PremiumPlan {
    /**
     * Remote settings for the plan; only its discount text is read here, and only for in-app
     * plans.
     */
    public final PremiumPlanConfig premiumPlanConfig;
    /**
     * Play Billing product; the getters consult it before sku.
     */
    public final ProductDetails product;
    /**
     * Legacy SKU details, used by several getters when the product is null or yields nothing.
     */
    public final SkuDetails sku;

    /**
     * Subscription offer of the product, resolved lazily
     */
    public final Lazy<ProductDetails.SubscriptionOfferDetails> lazyProduct;

    public PremiumPlan() {
        // Mask 7 nulls all three values, so the plan is not in-app, and getTitle, getProductId and
        // getFreeTrialPeriod return empty strings.
        this(null, null, null, 7);
    }

    /**
     * Each set bit of defaultsMask replaces the matching argument with null.
     */
    public PremiumPlan(PremiumPlanConfig premiumPlanConfig, ProductDetails product, SkuDetails sku, int defaultsMask) {
        // Bit 1 clears the config, bit 2 the product and bit 4 the sku; for example, mask 6 keeps
        // only the config.
        PremiumPlanConfig configValue = (defaultsMask & 1) != 0 ? null : premiumPlanConfig;
        ProductDetails productValue = (defaultsMask & 2) != 0 ? null : product;
        SkuDetails skuValue = (defaultsMask & 4) != 0 ? null : sku;
        this.premiumPlanConfig = configValue;
        this.product = productValue;
        this.sku = skuValue;
        // The supplier receives this, so it is created after the three fields are assigned;
        // kotlin's lazy runs it at most once, on the first getValue call, and caches the offer.
        ProductSupplier supplier = new ProductSupplier(this);
        this.lazyProduct = LazyKt.lazy(supplier);
    }

    /**
     * Returns the percentage: the configured discount for in-app plans,
     * otherwise the money saved by the paid phase against the base phase
     */
    public final String getDiscountPersantage() {
        // In-app plans use the configured discount, while subscriptions compare pricing-phase
        // prices in micros.
        boolean inApp = isInApp();
        Float parsedDiscount = null;
        ProductDetails.PricingPhase basePhase = null;
        String result;
        if (inApp) {
            PremiumPlanConfig config = this.premiumPlanConfig;
            float discount;
            if (config != null) {
                // The discount is a fraction: text "0.25" becomes 25.0 after multiplying by 100
                // and gives "25%"; a null config, null text or unparsable text all give "0%".
                String discountText = config.getDiscount();
                if (discountText != null) {
                    try {
                        parsedDiscount = StringsKt.toFloatOrNull(discountText);
                    } catch (NumberFormatException ignored) {
                    }
                    if (parsedDiscount != null) {
                        discount = parsedDiscount;
                    } else {
                        discount = 0.0F;
                    }
                } else {
                    discount = 0.0F;
                }
            } else {
                discount = 0.0F;
            }
            // The int cast truncates instead of rounding, so 0.257 yields "25%".
            result = (int) (discount * 100) + "%";
        } else {
            StringBuilder builder = new StringBuilder();
            ProductDetails product = this.product;
            List offers;
            ProductDetails.SubscriptionOfferDetails offer;
            // The reference price comes from the first phase of the last offer in the product's
            // list, looked up here separately from lazyProduct.
            if (product != null && (offers = product.getSubscriptionOfferDetails()) != null) {
                offer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.lastOrNull(offers);
            } else {
                offer = null;
            }
            ProductDetails.PricingPhases phases;
            List phaseList;
            ProductDetails.PricingPhase firstPhase;
            if (offer != null && (phases = offer.getPricingPhases()) != null && (phaseList = phases.getPricingPhaseList()) != null) {
                firstPhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(phaseList);
            } else {
                firstPhase = null;
            }
            long basePrice = 0L;
            long firstPhasePrice;
            if (firstPhase != null) {
                firstPhasePrice = firstPhase.getPriceAmountMicros();
            } else {
                // Without such a phase the SKU price is used, and 0 when there is no SKU either.
                SkuDetails sku = this.sku;
                firstPhasePrice = sku != null ? sku.getPriceAmountMicros() : 0L;
            }
            // The compared price is the first non-free phase of the lazily resolved offer, so a
            // free-trial phase is skipped.
            ProductDetails.PricingPhase paidPhase = findPaidPhase();
            long paidPhasePrice;
            if (paidPhase != null) {
                paidPhasePrice = paidPhase.getPriceAmountMicros();
            } else {
                SkuDetails sku = this.sku;
                paidPhasePrice = sku != null ? sku.getPriceAmountMicros() : 0L;
            }
            // Difference in micros, held as a float for the division below.
            float saved = firstPhasePrice - paidPhasePrice;
            ProductDetails baseProduct = this.product;
            List baseOffers;
            ProductDetails.SubscriptionOfferDetails baseOffer;
            // The base price repeats the lookup used for the reference price, so it ends up equal
            // to firstPhasePrice.
            if (baseProduct != null && (baseOffers = baseProduct.getSubscriptionOfferDetails()) != null) {
                baseOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.lastOrNull(baseOffers);
            } else {
                baseOffer = null;
            }
            if (baseOffer != null) {
                ProductDetails.PricingPhases basePhases = baseOffer.getPricingPhases();
                if (basePhases != null) {
                    List basePhaseList = basePhases.getPricingPhaseList();
                    if (basePhaseList != null) {
                        basePhase = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(basePhaseList);
                    }
                }
            }
            if (basePhase != null) {
                basePrice = basePhase.getPriceAmountMicros();
            } else {
                SkuDetails sku = this.sku;
                if (sku != null) {
                    basePrice = sku.getPriceAmountMicros();
                }
            }
            // Example: a reference price of 10,000,000 micros and a paid phase of 7,000,000 give
            // 3,000,000 / 10,000,000 * 100 = 30, so "30%"; a paid phase that costs more gives a
            // negative result.
            result = builder.append((int) (saved / basePrice * 100)).append('%').toString();
        }
        return result;
    }

    /**
     * formatted string represent price information
     */
    public final String getFormattedPrice() {
        boolean inApp = isInApp();
        String price = null;
        String phasePrice;
        // In-app plans show the one-time offer's price and never read the SKU.
        if (inApp) {
            ProductDetails product = this.product;
            if (product != null) {
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = product.getOneTimePurchaseOfferDetails();
                if (oneTimeOffer != null) {
                    price = oneTimeOffer.getFormattedPrice();
                }
            }
            if (price == null) {
                return "";
            }
        } else {
            // Subscriptions show the first paid phase's formatted price, then the SKU price text,
            // then an empty string.
            ProductDetails.PricingPhase paidPhase = findPaidPhase();
            if (paidPhase != null) {
                phasePrice = paidPhase.getFormattedPrice();
                if (phasePrice != null) {
                    return phasePrice;
                }
            }
            SkuDetails sku = this.sku;
            if (sku != null) {
                price = sku.getPrice();
            }
            if (price == null) {
                return "";
            }
        }
        phasePrice = price;
        return phasePrice;
    }

    /**
     * Skema tagihan berlangganan periode bebas
     */
    public final String getFreeTrialPeriod() {
        ProductDetails product = this.product;
        String period = null;
        if (product != null) {
            // The free phase is the first phase priced at 0 micros in the lazily resolved offer,
            // and its billing period string is returned as given.
            ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) lazyProduct.getValue();
            ProductDetails.PricingPhases phases;
            List phaseList;
            ProductDetails.PricingPhase freePhase;
            if (offer != null && (phases = offer.getPricingPhases()) != null && (phaseList = phases.getPricingPhaseList()) != null) {
                freePhase = null;
                for (Object item : phaseList) {
                    if (((ProductDetails.PricingPhase) item).getPriceAmountMicros() == 0L) {
                        freePhase = (ProductDetails.PricingPhase) item;
                        break;
                    }
                }
            } else {
                freePhase = null;
            }
            if (freePhase != null) {
                period = freePhase.getBillingPeriod();
            }
            // With a product present, finding no free phase returns an empty string without
            // consulting the SKU.
            if (period != null) {
                return period;
            }
        } else {
            // Only plans without a product read the SKU's trial period.
            SkuDetails sku = this.sku;
            if (sku != null) {
                period = sku.getFreeTrialPeriod();
            }
            if (period != null) {
                return period;
            }
        }
        return "";
    }

    /**
     * Product title, taken from the "name" entry of the SKU json when present
     */
    public final String getTitle() {
        ProductDetails product = this.product;
        String name = null;
        String title;
        if (product != null) {
            // The product title wins; the JSON route below runs only when it is absent.
            title = product.getTitle();
        } else {
            title = null;
        }
        if (title == null) {
            SkuDetails sku = this.sku;
            if (sku != null) {
                try {
                    // The raw SKU JSON is parsed into a map only to read "name"; malformed JSON, a
                    // null parse result or any other exception falls back to the SKU title through
                    // the catch.
                    Object parsed = new Gson().fromJson(sku.getOriginalJson(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    Object nameValue = ((Map) parsed).get("name");
                    if (nameValue != null) {
                        name = nameValue.toString();
                        if (name == null) {
                            name = sku.getTitle();
                        }
                    } else {
                        name = sku.getTitle();
                    }
                } catch (Exception e) {
                    name = sku.getTitle();
                }
            }
            // No product and no SKU, or a null SKU title, gives an empty string.
            if (name == null) {
                title = "";
            } else {
                title = name;
            }
        }
        return title;
    }

    /**
     * First pricing phase of the offer that is not free
     */
    public final ProductDetails.PricingPhase findPaidPhase() {
        // Returns null when there is no offer or no phase list, or when every phase costs 0
        // micros; a list holding a free trial and then a paid phase yields the second phase.
        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) lazyProduct.getValue();
        ProductDetails.PricingPhase paidPhase = null;
        if (offer != null) {
            ProductDetails.PricingPhases phases = offer.getPricingPhases();
            if (phases != null) {
                List phaseList = phases.getPricingPhaseList();
                if (phaseList != null) {
                    for (Object item : phaseList) {
                        if (((ProductDetails.PricingPhase) item).getPriceAmountMicros() > 0L) {
                            paidPhase = (ProductDetails.PricingPhase) item;
                            break;
                        }
                    }
                    return paidPhase;
                }
            }
        }
        return paidPhase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumPlan)) {
            return false;
        }
        PremiumPlan other = (PremiumPlan) o;
        // lazyProduct is not compared; equality rests on the three wrapped values, the same ones
        // hashCode uses.
        if (!Objects.equals(premiumPlanConfig, other.premiumPlanConfig)) {
            return false;
        }
        if (!Objects.equals(product, other.product)) {
            return false;
        }
        if (!Objects.equals(sku, other.sku)) {
            return false;
        }
        return true;
    }

    /**
     * Product identifier
     */
    public final String getProductId() {
        ProductDetails product = this.product;
        String skuId = null;
        String productId;
        if (product != null) {
            productId = product.getProductId();
        } else {
            productId = null;
        }
        if (productId == null) {
            SkuDetails sku = this.sku;
            if (sku != null) {
                skuId = sku.getSku();
            }
            if (skuId == null) {
                productId = "";
            } else {
                productId = skuId;
            }
        }
        return productId;
    }

    public final boolean hasFreeTrial() {
        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) lazyProduct.getValue();
        ProductDetails.PricingPhases phases;
        List phaseList;
        // With a phase list present, the answer is whether any phase costs 0 micros, and the SKU
        // is not consulted even when the list is empty.
        if (offer != null && (phases = offer.getPricingPhases()) != null && (phaseList = phases.getPricingPhaseList()) != null) {
            if (phaseList.isEmpty()) {
                return false;
            }
            for (Object item : phaseList) {
                if (((ProductDetails.PricingPhase) item).getPriceAmountMicros() == 0L) {
                    return true;
                }
            }
            return false;
        } else {
            // Without that list, a non-empty SKU free-trial period counts as a trial.
            SkuDetails sku = this.sku;
            String period;
            if (sku != null) {
                period = sku.getFreeTrialPeriod();
            } else {
                period = null;
            }
            if (period == null || period.length() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Memeriksa apakah produk memenuhi syarat sebagai salah satu in app item
     */
    public final boolean isInApp() {
        ProductDetails product = this.product;
        // A null product gives false, so plans with only a SKU take the subscription paths in the
        // other getters.
        return Objects.equals(product != null ? product.getProductType() : null, "inapp");
    }

    @Override
    public final int hashCode() {
        PremiumPlanConfig config = this.premiumPlanConfig;
        // Folds the three fields with multiplier 31, using 0 for each null.
        int result = (config == null ? 0 : config.hashCode()) * 31;
        ProductDetails product = this.product;
        result = (result + (product == null ? 0 : product.hashCode())) * 31;
        SkuDetails sku = this.sku;
        return result + (sku != null ? sku.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PremiumPlan(premiumPlanConfig=" + premiumPlanConfig + ", product=" + product + ", sku=" + sku + ')';
    }
}
