package app.dialog;

import aa.CoroutineBuilders;
import aa.FragmentViewModels;
import aa.ViewFinder;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import cg.Intrinsics;
import cg.Reflection;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.imageview.ShapeableImageView;
import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.PremiumPlanConfig;
import com.video.downloader.snapx.ui.MainViewModel;
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel;

import app.premium2.PremiumPlan;
import app.premium2.PromotionPremiumConfig;
import iap.coroutines.IncreasePromoCounterCoroutine;
import ke.PromotePremiumBinding;
import kg.Regex;
import kg.ScreenFloatValueRegEx;
import kg.StringsKt;
import sb.ViewModelScopes;
import sf.CollectionsKt;
import te.Analytics;
import y4.ProductDetails;
import a0.ContextCompat;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Iterator;

/**
 * Promotion dialog for one premium plan, which the user cannot cancel. It closes itself when the
 * promoted product id is not among the loaded plans.
 */
public final class PromotePremiumDialog extends HiltBaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public PromotePremiumBinding binding;
    /**
     * Both view models come from the host activity's store (see the provider classes), so this
     * dialog shares their state with the activity rather than owning its own copy.
     */
    public final ViewModelLazy iapViewModel$delegate = FragmentViewModels.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(IapViewModel.class), new IapViewModelStoreProvider(this),
            new IapViewModelStoreFallback(this), new IapViewModelFactoryProvider(this));
    public final ViewModelLazy mainViewModel$delegate = FragmentViewModels.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainViewModelStoreProvider(this),
            new MainViewModelStoreFallback(this), new MainViewModelFactoryProvider(this));

    /**
     * The gradient spans the text's measured width at call time, from (0,0) to (width, textSize).
     * Call it after setText, or text longer than the measured width is drawn in the end colour.
     */
    public static void onViewCreated$applyGradientText(TextView textView) {
        float measureText = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, textView.getTextSize(), new int[]{Color.parseColor("#6D21F2"), Color.parseColor("#53A0FD")}, (float[]) null, Shader.TileMode.CLAMP));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets both the fragment flag and any dialog that already exists, so neither back press
        // nor outside taps dismiss it.
        mCancelable = false;
        Dialog dialog = this.mDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        // Runs on every creation of this fragment, including recreation after a configuration
        // change. Each run bumps the promo counter and logs a show event.
        IapViewModel iapViewModel = (IapViewModel) this.iapViewModel$delegate.getValue();
        CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(iapViewModel), null, 0,
                new IncreasePromoCounterCoroutine(iapViewModel, null), 3);
        Analytics.logEvent(Analytics.SOURCE, "show_popup_buy_pro_discount");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each required child is looked up in turn, and `id` holds the one being checked so the
        // exception names the first missing view. Some views are only checked for presence and are
        // not kept in the binding.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_promote_premium, viewGroup, false);
        int id = R.id.background;
        if (((ShapeableImageView) ViewFinder.find(inflate, R.id.background)) != null) {
            id = R.id.close;
            ImageView close = (ImageView) ViewFinder.find(inflate, R.id.close);
            if (close != null) {
                id = R.id.continueBtn;
                FrameLayout continueBtn = (FrameLayout) ViewFinder.find(inflate, R.id.continueBtn);
                if (continueBtn != null) {
                    id = R.id.original_price;
                    TextView originalPrice = (TextView) ViewFinder.find(inflate, R.id.original_price);
                    if (originalPrice != null) {
                        id = R.id.price;
                        TextView price = (TextView) ViewFinder.find(inflate, R.id.price);
                        if (price != null) {
                            id = R.id.pro_des;
                            if (((TextView) ViewFinder.find(inflate, R.id.pro_des)) != null) {
                                id = R.id.pro_mes;
                                TextView proMessage = (TextView) ViewFinder.find(inflate, R.id.pro_mes);
                                if (proMessage != null) {
                                    id = R.id.pro_title;
                                    TextView proTitle = (TextView) ViewFinder.find(inflate, R.id.pro_title);
                                    if (proTitle != null) {
                                        id = R.id.sub;
                                        FrameLayout sub = (FrameLayout) ViewFinder.find(inflate, R.id.sub);
                                        if (sub != null) {
                                            id = R.id.subscriptionLayout;
                                            if (((ConstraintLayout) ViewFinder.find(inflate, R.id.subscriptionLayout)) != null) {
                                                id = R.id.title;
                                                if (((ImageView) ViewFinder.find(inflate, R.id.title)) != null) {
                                                    id = R.id.tvPromoted;
                                                    TextView tvPromoted = (TextView) ViewFinder.find(inflate, R.id.tvPromoted);
                                                    if (tvPromoted != null) {
                                                        id = R.id.tvSubscriptionName;
                                                        TextView tvSubscriptionName = (TextView) ViewFinder.find(inflate, R.id.tvSubscriptionName);
                                                        if (tvSubscriptionName != null) {
                                                            this.binding = new PromotePremiumBinding((ConstraintLayout) inflate, close, continueBtn, originalPrice, price, proMessage, proTitle, sub, tvPromoted, tvSubscriptionName);
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                            return constraintLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the layout and this lookup chain must stay
        // in sync.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // P reads the binding through checkNotNull, so it must only run between onCreateView and
        // onDestroyView.
        this.binding = null;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void P(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PromotionPremiumConfig promotionInfo = ((MainViewModel) this.mainViewModel$delegate.getValue()).getPromotionInfo();
        // Reads a single snapshot of the UI state, so plans that load later do not rebind the
        // views.
        Iterator<PremiumPlan> iterator = ((IapViewModel.UiState) ((IapViewModel) this.iapViewModel$delegate.getValue()).uiState.getValue()).allPremiumPlans.iterator();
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
        // With no matching plan there is nothing to price, so the dialog closes instead of showing
        // empty labels.
        if (premiumPlan == null) {
            dismiss();
            return;
        }
        PromotePremiumBinding promotePremiumBinding = this.binding;
        Intrinsics.checkNotNull(promotePremiumBinding);
        TextView titleView = promotePremiumBinding.proTitle;
        Intrinsics.checkNotNullExpressionValue(titleView, "proTitle");
        onViewCreated$applyGradientText(titleView);
        promotePremiumBinding.tvSubscriptionName.setText(premiumPlan.getTitle());
        TextView nameView = promotePremiumBinding.tvSubscriptionName;
        Intrinsics.checkNotNullExpressionValue(nameView, "tvSubscriptionName");
        onViewCreated$applyGradientText(nameView);
        promotePremiumBinding.price.setText(premiumPlan.getFormattedPrice());
        TextView originalPriceView = promotePremiumBinding.originalPrice;
        String str = "";
        // The struck-through price is built per plan type. In-app products rebuild it from the
        // configured discount; subscriptions use pricing-phase text.
        if (premiumPlan.isInApp()) {
            ProductDetails productDetails = premiumPlan.product;
            ProductDetails.OneTimePurchaseOfferDetails offerDetails;
            long priceMicros;
            if (productDetails != null && (offerDetails = productDetails.getOneTimePurchaseOfferDetails()) != null) {
                priceMicros = offerDetails.priceAmountMicros;
            } else {
                // A missing product or offer counts as a price of zero.
                priceMicros = 0L;
            }
            PremiumPlanConfig premiumPlanConfig = premiumPlan.premiumPlanConfig;
            float discountRate;
            if (premiumPlanConfig != null) {
                // The discount must be a plain float string that matches the regex. A null config,
                // a null value or any other text counts as no discount.
                String discount = premiumPlanConfig.getDiscount();
                if (discount != null) {
                    Float valueOf;
                    try {
                        Regex floatRegex = ScreenFloatValueRegEx.value;
                        if (floatRegex.nativePattern.matcher(discount).matches()) {
                            valueOf = Float.parseFloat(discount);
                        } else {
                            valueOf = null;
                        }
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
                priceCurrencyCode = offerDetails2.priceCurrencyCode;
            } else {
                priceCurrencyCode = null;
            }
            if (priceCurrencyCode == null) {
                priceCurrencyCode = "";
            }
            // longValue drops any fractional micros, and dividing by 1,000,000 turns micros into
            // currency units, e.g. 100,000,000 becomes 100.0.
            float amount = originalMicros.longValue() / 1000000.0f;
            try {
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                // With no fraction digits, 99.99 shows as a whole amount (100).
                currencyInstance.setMaximumFractionDigits(0);
                // An empty or unknown currency code makes Currency.getInstance throw. The catch
                // then leaves price null, and the label stays empty.
                currencyInstance.setCurrency(Currency.getInstance(priceCurrencyCode));
                price = currencyInstance.format(Float.valueOf(amount));
            } catch (Exception unused) {
            }
            if (price != null) {
                str = price;
            }
        } else {
            ProductDetails product = premiumPlan.product;
            ArrayList offers;
            ProductDetails.SubscriptionOfferDetails subscriptionOffer;
            if (product != null && (offers = product.subscriptionOfferDetails) != null) {
                // Only the first offer is used. In Play Billing the last pricing phase is the
                // recurring one, so earlier introductory phases are skipped.
                subscriptionOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offers);
            } else {
                subscriptionOffer = null;
            }
            ProductDetails.PricingPhases pricingPhases;
            ArrayList pricingPhaseList;
            ProductDetails.PricingPhase pricingPhase;
            if (subscriptionOffer != null && (pricingPhases = subscriptionOffer.pricingPhases) != null && (pricingPhaseList = pricingPhases.pricingPhaseList) != null) {
                pricingPhase = (ProductDetails.PricingPhase) CollectionsKt.lastOrNull(pricingPhaseList);
            } else {
                pricingPhase = null;
            }
            String formattedPrice;
            if (pricingPhase != null && (formattedPrice = pricingPhase.formattedPrice) != null) {
                str = formattedPrice;
            } else {
                // Falls back to SkuDetails when no pricing-phase text is available. price is still
                // null on this path.
                SkuDetails skuDetails = premiumPlan.skuDetails;
                if (skuDetails != null) {
                    price = skuDetails.b.optString("price");
                }
                if (price != null) {
                    str = price;
                }
            }
        }
        originalPriceView.setText(str);
        TextView strikeView = promotePremiumBinding.originalPrice;
        // 16 = Paint.STRIKE_THRU_TEXT_FLAG
        strikeView.setPaintFlags(strikeView.getPaintFlags() | 16);
        // The same discount percent string feeds both the label and the message below.
        promotePremiumBinding.tvPromoted.setText(getString(R.string.promotion_discount_label, premiumPlan.getDiscountPercent()));
        TextView messageView = promotePremiumBinding.proMessage;
        String discountPercent = premiumPlan.getDiscountPercent();
        String appName = getString(R.string.app_name_pro);
        Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name_pro)");
        String message = getString(R.string.promotion_discount_mes, discountPercent, appName);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.promo\u2026t_mes, discount, appName)");
        // Each span covers the first occurrence of the inserted value in the formatted message. If
        // the template text also contains that value earlier, the earlier occurrence is coloured.
        int discountStart = StringsKt.indexOf(message, discountPercent, 0, false, 6);
        int discountEnd = discountPercent.length() + discountStart;
        int appNameStart = StringsKt.indexOf(message, appName, 0, false, 6);
        int appNameEnd = appName.length() + appNameStart;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append((CharSequence) message);
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.price_color)), discountStart, discountEnd, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.price_color)), appNameStart, appNameEnd, 33);
        messageView.setText(new SpannedString(spannableStringBuilder));
        // The listener keeps the promotion config read at bind time.
        promotePremiumBinding.continueBtn.setOnClickListener(new ContinueClickListener(0, this, promotionInfo));
        promotePremiumBinding.close.setOnClickListener(new CloseClickListener(this, 0));
    }
}
