/*
 * Receives the full-screen events of one rewarded ad shown by RewardedAdManager.showAdIfAvailable
 * and turns them into a caller result, analytics events and a reload of the same AdType slot. It
 * works directly on the manager's loadedAds and loadingFlags maps and on its adWorkedTracker.
 * Dismissal passes on whatever resultRef holds, since that ObjectRef is also handed to the reward
 * listener; a show failure always passes TRUE.
 */
package app.ads;

import admob.AdError;
import admob.FullScreenContentCallback;

import core.Unit;

import functions.Function1;

import logging.ErrorLog;

import rewarded.RewardedAd;

import runtime.ObjectRef;

import signals.Booleans;

import tracking.Analytics;
import tracking.VerifyAdWorkedTracker;

public final class AdShowCallback extends FullScreenContentCallback {
    public final RewardedAd rewardedAd;
    public final Function1<Boolean, Unit> onResult;
    /**
     * Shared with the reward listener given to RewardedAd.show; its element is read only on
     * dismissal.
     */
    public final ObjectRef resultRef;
    public final RewardedAdManager adManager;
    public final RewardedAdManager.AdType adType;
    /**
     * True only when the ad type is DOWNLOAD_VIDEOS, as set by showAdIfAvailable.
     */
    public final boolean reportFailure;

    public AdShowCallback(RewardedAd rewardedAd, Function1<? super Boolean, Unit> onResult, ObjectRef resultRef, RewardedAdManager rewardedAdManager, RewardedAdManager.AdType adType, boolean reportFailure) {
        this.rewardedAd = rewardedAd;
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.resultRef = resultRef;
        this.adManager = rewardedAdManager;
        this.adType = adType;
        this.reportFailure = reportFailure;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.rewardedAd.setFullScreenContentCallback(null);
        Function1<Boolean, Unit> callback = this.onResult;
        if (callback != null) {
            callback.invoke((Boolean) this.resultRef.element);
        }
        RewardedAdManager rewardedAdManager = this.adManager;
        RewardedAdManager.AdType adType = this.adType;
        // Reloads only if the slot is still empty and no load is running;
        // onAdShowedFullScreenContent has normally started one already.
        if (rewardedAdManager.loadedAds.get(adType) == null && !Booleans.isTrue(rewardedAdManager.loadingFlags.get(adType))) {
            rewardedAdManager.loadAd(adType);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.rewardedAd.setFullScreenContentCallback(null);
        Function1<Boolean, Unit> callback = this.onResult;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        ErrorLog.INSTANCE.recordError(new Throwable("onAdFailedToShowFullScreenContent: " + error.message));
        RewardedAdManager rewardedAdManager = this.adManager;
        boolean reportFailure = this.reportFailure;
        rewardedAdManager.getClass();
        // The slot must be emptied before loadAd, which returns at once while a non-null ad is
        // stored.
        rewardedAdManager.loadedAds.put(this.adType, null);
        rewardedAdManager.loadAd(this.adType);
        if (reportFailure) {
            Analytics.track(Analytics.INSTANCE, "failed_to_show_ads_download_video");
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        RewardedAdManager rewardedAdManager = this.adManager;
        RewardedAdManager.AdType adType = this.adType;
        rewardedAdManager.getClass();
        // Ordinals follow the AdType declaration order: 0 DOWNLOAD_VIDEOS, 1
        // LIMIT_DOWNLOAD_VIDEOS, 2 and 3 the two CHECK_POINTS types; reordering the enum changes
        // which event fires.
        int ordinal = adType.ordinal();
        if (ordinal == 0) {
            Analytics.track(Analytics.INSTANCE, "show_ads_download_video");
        } else if (ordinal == 1) {
            Analytics.track(Analytics.INSTANCE, "show_ads_limit_download_video");
        } else if (ordinal == 2 || ordinal == 3) {
            Analytics.track(Analytics.INSTANCE, "show_ads_accumulate_point");
        }
        VerifyAdWorkedTracker tracker = this.adManager.adWorkedTracker;
        // The flag lives on the manager's tracker, so this event fires once per tracker, not once
        // per ad.
        if (!tracker.adShownTracked) {
            Analytics.track(Analytics.INSTANCE, "show_ads_video_true");
            tracker.adShownTracked = true;
        }
        // The shown ad is dropped from its slot so loadAd can start fetching a replacement while
        // this one is still on screen.
        this.adManager.loadedAds.put(this.adType, null);
        this.adManager.loadAd(this.adType);
    }
}
