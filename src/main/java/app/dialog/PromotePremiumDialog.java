/*
 * Shows a non-cancelable promotion dialog for one discounted premium plan. On creation it launches
 * a coroutine in the IapViewModel to increase a promo counter and logs an analytics event.
 * onCreateView inflates the layout into binding, which onViewCreated then fills. onViewCreated
 * picks the plan whose product id equals the promoted id, dismisses the dialog when none matches,
 * and otherwise shows the plan title, the current price, a struck-through original price built
 * from billing details, and a message with the discount and app name colored. Both view models
 * come from the activity's store.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.DialogFragmentPromotePremiumBinding;
import com.video.downloader.snapx.domain.model.PremiumPlanConfig;
import com.video.downloader.snapx.ui.MainViewModel;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;

import app.premium2.PremiumPlan;
import app.premium2.PromotionPremiumConfig;
import iap.coroutines.IncreasePromoCounterCoroutine;
import analytics.Analytics;

import java.text.NumberFormat;
import java.util.List;
import java.util.Currency;
import java.util.Iterator;

public final class PromotePremiumDialog extends HiltBaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public DialogFragmentPromotePremiumBinding binding;
    /**
     * Created on first getValue, from the activity's store and factory, so it outlives this
     * dialog.
     */
    public final Lazy iapViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(IapViewModel.class), new IapViewModelStoreProvider(this),
            new IapViewModelStoreFallback(this), new IapViewModelFactoryProvider(this));
    public final Lazy mainViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainViewModelStoreProvider(this),
            new MainViewModelStoreFallback(this), new MainViewModelFactoryProvider(this));

    /**
     * The shader spans from x 0 to the measured width of the current text and from y 0 to the text
     * size, clamping the two colors beyond that. It measures only the text present at call time,
     * so it must run after setText, as the name view's order shows.
     */
    public static void onViewCreated$applyGradientText(TextView textView) {
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, textView.getTextSize(), new int[]{Color.parseColor("#6D21F2"), Color.parseColor("#53A0FD")}, (float[]) null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The dialog usually does not exist yet in onCreate, hence the null check.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // The coroutine runs in the view model's scope, so dismissing the dialog does not cancel
        // it. Each onCreate, including one after recreation, raises the counter again.
        IapViewModel iapViewModel = (IapViewModel) this.iapViewModel$delegate.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(iapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new IncreasePromoCounterCoroutine(iapViewModel).invoke(continuation));
        Analytics.logEvent("show_popup_buy_pro_discount");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // bind looks up each required child in turn and throws NullPointerException naming the
        // first missing view.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_promote_premium, viewGroup, false);
        this.binding = DialogFragmentPromotePremiumBinding.bind(inflate);
        // Assumes the layout's root is a ConstraintLayout; any other root type fails the cast.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the dialog from holding views that have been destroyed.
        this.binding = null;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        PromotionPremiumConfig promotionInfo = ((MainViewModel) this.mainViewModel$delegate.getValue()).getPromotionInfo();
        // This reads a single snapshot of the UI state; plans that arrive later are not seen here.
        Iterator<PremiumPlan> iterator = ((IapViewModel.UiState) ((IapViewModel) this.iapViewModel$delegate.getValue()).getUiState().getValue()).getAllPremiumPlans().iterator();
        String price = null;
        PremiumPlan premiumPlan = null;
        // Find the plan whose product id matches the promoted one
        while (iterator.hasNext()) {
            PremiumPlan candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.getProductId(), promotionInfo.getIdPro())) {
                premiumPlan = candidate;
                break;
            }
        }
        // With no plan loaded or none matching the promoted id, the dialog closes before any view
        // is filled.
        if (premiumPlan == null) {
            dismiss();
            return;
        }
        DialogFragmentPromotePremiumBinding promotePremiumBinding = this.binding;
        // Non-null here because onViewCreated runs after onCreateView and before onDestroyView.
        Intrinsics.checkNotNull(promotePremiumBinding);
        TextView titleView = promotePremiumBinding.proTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "proTitle");
        onViewCreated$applyGradientText(titleView);
        promotePremiumBinding.tvSubscriptionName.setText(premiumPlan.getTitle());
        TextView nameView = promotePremiumBinding.tvSubscriptionName;
        Intrinsics.checkNotNullExpressionValue(nameView, "tvSubscriptionName");
        onViewCreated$applyGradientText(nameView);
        // This is the price the buyer pays now; the struck-through price below is the one before
        // the discount.
        promotePremiumBinding.price.setText(premiumPlan.getFormattedPrice());
        TextView originalPriceView = promotePremiumBinding.originalPrice;
        String str = "";
        // In-app plans rebuild the original price from micros and the configured discount.
        // Subscriptions take a ready-formatted price instead.
        if (premiumPlan.isInApp()) {
            ProductDetails productDetails = premiumPlan.product;
            ProductDetails.OneTimePurchaseOfferDetails offerDetails;
            long priceMicros;
            if (productDetails != null && (offerDetails = productDetails.getOneTimePurchaseOfferDetails()) != null) {
                priceMicros = offerDetails.getPriceAmountMicros();
            } else {
                // Missing product or offer details mean a price of 0 micros.
                priceMicros = 0L;
            }
            PremiumPlanConfig premiumPlanConfig = premiumPlan.premiumPlanConfig;
            float discountRate;
            if (premiumPlanConfig != null) {
                // The discount must be a plain float string that toFloatOrNull accepts. A null config,
                // a null value or any other text counts as no discount.
                String discount = premiumPlanConfig.getDiscount();
                if (discount != null) {
                    Float valueOf;
                    try {
                        valueOf = StringsKt.toFloatOrNull(discount);
                    } catch (NumberFormatException e) {
                        valueOf = null;
                    }
                    if (valueOf != null) {
                        discountRate = valueOf;
                    } else {
                        discountRate = 0.0f;
                    }
                } else {
                    discountRate = 0.0f;
                }
            } else {
                discountRate = 0.0f;
            }
            // Price before the discount was applied
            Number originalMicros = discountRate > 0.0f ? (Number) Float.valueOf(priceMicros / (1 - discountRate)) : Long.valueOf(priceMicros);
            ProductDetails productDetails2 = premiumPlan.product;
            ProductDetails.OneTimePurchaseOfferDetails offerDetails2;
            String priceCurrencyCode;
            if (productDetails2 != null && (offerDetails2 = productDetails2.getOneTimePurchaseOfferDetails()) != null) {
                priceCurrencyCode = offerDetails2.getPriceCurrencyCode();
            } else {
                priceCurrencyCode = null;
            }
            if (priceCurrencyCode == null) {
                priceCurrencyCode = "";
            }
            // longValue drops any fractional micros, and dividing by a million gives whole
            // currency units, for example 9,980,000 becomes 9.98.
            float amount = originalMicros.longValue() / 1000000.0f;
            try {
                // Currency symbol and layout follow the device's default locale. With zero
                // fraction digits, 9.98 is shown rounded to 10.
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                currencyInstance.setMaximumFractionDigits(0);
                currencyInstance.setCurrency(Currency.getInstance(priceCurrencyCode));
                price = currencyInstance.format(Float.valueOf(amount));
            } catch (Exception unused) {
            }
            if (price != null) {
                str = price;
            }
        } else {
            ProductDetails product = premiumPlan.product;
            List offers;
            ProductDetails.SubscriptionOfferDetails subscriptionOffer;
            if (product != null && (offers = product.getSubscriptionOfferDetails()) != null) {
                // Only the first subscription offer is considered.
                subscriptionOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
            } else {
                subscriptionOffer = null;
            }
            ProductDetails.PricingPhases pricingPhases;
            List pricingPhaseList;
            ProductDetails.PricingPhase pricingPhase;
            if (subscriptionOffer != null && (pricingPhases = subscriptionOffer.getPricingPhases()) != null && (pricingPhaseList = pricingPhases.getPricingPhaseList()) != null) {
                // The last pricing phase of that offer supplies the price, so earlier phases in
                // the list are skipped.
                pricingPhase = (ProductDetails.PricingPhase) CollectionsKt.lastOrNull(pricingPhaseList);
            } else {
                pricingPhase = null;
            }
            String formattedPrice;
            if (pricingPhase != null && (formattedPrice = pricingPhase.getFormattedPrice()) != null) {
                str = formattedPrice;
            } else {
                // Falls back to the older SkuDetails price string when no pricing phase is
                // available.
                SkuDetails skuDetails = premiumPlan.sku;
                if (skuDetails != null) {
                    price = skuDetails.getPrice();
                }
                if (price != null) {
                    str = price;
                }
            }
        }
        // Empty when no price source produced a value.
        originalPriceView.setText(str);
        TextView strikeView = promotePremiumBinding.originalPrice;
        // 16 = Paint.STRIKE_THRU_TEXT_FLAG
        strikeView.setPaintFlags(strikeView.getPaintFlags() | 16);
        promotePremiumBinding.tvPromoted.setText(getString(R.string.promotion_discount_label, premiumPlan.getDiscountPersantage()));
        TextView messageView = promotePremiumBinding.proMes;
        String discountPercent = premiumPlan.getDiscountPersantage();
        String appName = getString(R.string.app_name_pro);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name_pro)");
        String message = getString(R.string.promotion_discount_mes, discountPercent, appName);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.promo\u2026t_mes, discount, appName)");
        // indexOf finds the first occurrence, so if the discount text also appears earlier in the
        // message, that earlier spot is colored. Each value must appear in the message, since a -1
        // index makes setSpan throw.
        int discountStart = StringsKt.indexOf(message, discountPercent, 0, false);
        int discountEnd = discountPercent.length() + discountStart;
        int appNameStart = StringsKt.indexOf(message, appName, 0, false);
        int appNameEnd = appName.length() + appNameStart;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) message);
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.price_color)), discountStart, discountEnd, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.price_color)), appNameStart, appNameEnd, 33);
        // SpannedString keeps a fixed copy of the builder's text and spans.
        messageView.setText(new SpannedString(spannableStringBuilder));
        // The continue button gets a PurchaseClickListener built from this dialog and the
        // promotion config; the close button gets a DismissClickListener.
        promotePremiumBinding.continueBtn.setOnClickListener(new PurchaseClickListener(0, this, promotionInfo));
        promotePremiumBinding.close.setOnClickListener(new DismissClickListener(this, 0));
    }
}
