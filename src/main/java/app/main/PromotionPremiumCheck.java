package app.main;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;
import com.video.downloader.snapx.ui.MainViewModel;

import concurrency.CoroutineScope;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import core.Unit;

import coroutines.Continuation;

import app.datastore.DownloadedMediaCounterLoader;
import app.datastore.PromotionCounterFetcher;

import flow.MutableStateFlow;

import functions.Function2;

import signals.BlockingCalls;
import signals.Results;

import java.util.List;

/**
 * Sets isLoading to true when the current promotion applies to a non-pro user. Otherwise it only
 * returns Unit.
 */
@DebugMetadata(c = "com.video.downloader.snapx.ui.MainViewModel$checkPromotionPremiumConfig$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class PromotionPremiumCheck extends SuspendLambda implements Function2 {
    public final List<String> promotionCodes;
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
        // Rethrows a failure carried in obj before doing any work.
        Results.throwOnFailure(obj);
        List<String> list = this.promotionCodes;
        MainViewModel mainViewModel = this.viewModel;
        // All of these must hold: the code is listed, status is 1, the user is not pro,
        // requirePremium is set, the download count reaches minDownloads, the show count is below
        // maxShows, and the update status is not 2.
        if (list.contains(mainViewModel.getPromotion().code)) {
            boolean isActive = true;
            if (mainViewModel.getPromotion().status != 1) {
                isActive = false;
            }
            if (isActive && !mainViewModel.dataStore.isProUser() && this.requirePremium) {
                // runBlocking blocks the current thread for each datastore read. The cheaper
                // checks run first, and && skips the second read when the first fails.
                long longValue = ((Number) BlockingCalls.runBlocking(new DownloadedMediaCounterLoader(mainViewModel.dataStore, null))).longValue();
                // For example, with minDownloads 3 and maxShows 2: 3 downloads and 1 prior show
                // pass, while 2 downloads, or 2 prior shows, do not.
                if (longValue >= mainViewModel.getPromotion().minDownloads && ((Number) BlockingCalls.runBlocking(new PromotionCounterFetcher(mainViewModel.dataStore, null))).intValue() < mainViewModel.getPromotion().maxShows) {
                    UpdateAppInfo updateAppInfo = mainViewModel.updateInfo;
                    // A null updateInfo counts as not having status 2.
                    if (!(updateAppInfo != null && updateAppInfo.getStatus() == 2)) {
                        MutableStateFlow stateFlow = mainViewModel.isLoading;
                        Object value;
                        // retry until the flag is swapped to true
                        do {
                            // The old value is read only so compareAndSet can swap it; the flag
                            // ends up true whatever it held.
                            value = stateFlow.getValue();
                            ((Boolean) value).booleanValue();
                        } while (!stateFlow.compareAndSet(value, Boolean.TRUE));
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
        // create builds a fresh instance for each run, so every invocation starts from the
        // captured fields.
        return ((PromotionPremiumCheck) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PromotionPremiumCheck(this.promotionCodes, this.viewModel, this.requirePremium, (Continuation) continuation);
    }
}
