/*
 * Coroutine body that checks each condition for the promotion popup in turn and stops at the first
 * one that fails, returning Unit on every path. The download count and the number of times the
 * promotion was shown are read synchronously through SnaptikDataStore.readBlocking, and an update
 * info with status 2 also suppresses the popup. invoke builds a fresh instance through create and
 * runs it at once.
 */
package app.main;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;
import com.video.downloader.snapx.ui.MainViewModel;

import app.datastore.DownloadedMediaCounterLoader;
import app.datastore.PromotionCounterFetcher;
import app.datastore.SnaptikDataStore;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Sets the popup state to PROMOTION when the current promotion applies to a non-pro user.
 * Otherwise it only returns Unit.
 */
@DebugMetadata(c = "com.video.downloader.snapx.ui.MainViewModel$checkPromotionPremiumConfig$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PromotionPremiumCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    // Promotion ids for which the popup may appear; the current promotion's id must be one of
    // them.
    public final List<String> promotionCodes;
    // When false, the popup is never set, whatever the other conditions.
    public final boolean requirePremium;
    public final MainViewModel viewModel;

    public PromotionPremiumCheck(List<String> list, MainViewModel mainViewModel, boolean requirePremium, Continuation<? super PromotionPremiumCheck> continuation) {
        super(2, (Continuation) continuation);
        this.promotionCodes = list;
        this.viewModel = mainViewModel;
        this.requirePremium = requirePremium;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        List<String> list = this.promotionCodes;
        MainViewModel mainViewModel = this.viewModel;
        if (list.contains(mainViewModel.getPromotionInfo().getIdPro())) {
            boolean isActive = true;
            if (!mainViewModel.getPromotionInfo().isActive()) {
                isActive = false;
            }
            if (isActive && !mainViewModel.getDataStore().isProUser() && this.requirePremium) {
                long longValue = ((Number) SnaptikDataStore.readBlocking(new DownloadedMediaCounterLoader(mainViewModel.getDataStore())::invoke)).longValue();
                // Example: with a download threshold of 3 and a show limit of 2, three downloads
                // and one earlier show pass; a second earlier show blocks the popup.
                if (longValue >= mainViewModel.getPromotionInfo().getNumberDownloadShowDiscountPro() && ((Number) SnaptikDataStore.readBlocking(new PromotionCounterFetcher(mainViewModel.getDataStore())::invoke)).intValue() < mainViewModel.getPromotionInfo().getNumberShowDiscount()) {
                    UpdateAppInfo updateAppInfo = mainViewModel.getUpdateAppInfo();
                    // A null update info passes; only status 2 blocks.
                    if (!(updateAppInfo != null && updateAppInfo.getStatus() == 2)) {
                        MutableStateFlow<MainViewModel.PopupType> stateFlow = mainViewModel.getPopupState();
                        Object value;
                        // retry until the state is swapped to PROMOTION
                        do {
                            // The old value is read only so compareAndSet can swap it; the state
                            // ends up PROMOTION whatever it held.
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet((MainViewModel.PopupType) value, MainViewModel.PopupType.PROMOTION));
                        return Unit.INSTANCE;
                    }
                }
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation runs on a new instance from create with Unit as the resume value,
        // copying the three fields rather than reusing this object.
        return ((PromotionPremiumCheck) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PromotionPremiumCheck(this.promotionCodes, this.viewModel, this.requirePremium, (Continuation) continuation);
    }
}
