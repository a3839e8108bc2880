package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

import timber.log.Timber;

import tracking.Analytics;
import tracking.AppDispatchers;

/**
 * Handles one rewarded show. onResult is called once, from onAdDismissedFullScreenContent() or from the failure path.
 */
public final class RewardedShowCallback extends FullScreenContentCallback {
    public final RewardedAd rewardedAd;
    public final Function1<Boolean, Unit> onResult;
    public final ObjectRef resultHolder;
    public final RewardedAdManager manager;
    public final RewardedAdManager.RewardedAdType type;
    public final boolean downloadVideo;

    public RewardedShowCallback(
            @NonNull RewardedAd rewardedAd, 
            @NonNull Function1<? super Boolean, Unit> onResult, 
            @NonNull ObjectRef resultHolder, 
            @NonNull RewardedAdManager manager, 
            @NonNull RewardedAdManager.RewardedAdType type, 
            boolean downloadVideo
    ) {
        this.rewardedAd = rewardedAd;
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.resultHolder = resultHolder;
        this.manager = manager;
        this.type = type;
        this.downloadVideo = downloadVideo;
    }

    // Releases the ad, reports the stored reward result and preloads the next ad.
    @Override
    public void onAdDismissedFullScreenContent() {
        rewardedAd.setFullScreenContentCallback(null);

        Function1 callback = this.onResult;
        if (callback != null) {
            // Reports the value in the reward holder, not a fixed true.
            callback.invoke(this.resultHolder.element);
        }

        RewardedAdManager adManager = this.manager;
        RewardedAdManager.RewardedAdType adType = this.type;
        // If onAdShowedFullScreenContent() already cleared the slot and started a load, the loading flag keeps this from
        // requesting a second ad.
        if (adManager.rewardedAds.get(adType) == null && !
                Boolean.TRUE.equals((Boolean)adManager.loadingFlags.get(adType))
        ) {
            adManager.loadRewardedAd(adType);
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The ad is removed from rewardedAds here and a new one is requested, so the next
        // showRewardedAd for this type does not get the same ad.
        rewardedAd.setFullScreenContentCallback(null);

        this.manager.rewardedAds.put(this.type, null);
        this.manager.loadRewardedAd(this.type);

        Function1<Boolean, Unit> callback = this.onResult;
        if (callback != null) {
            // A failed show reports true, the same as when no ad was available.
            callback.invoke(true);
        }

        Timber.Forest.e(new Throwable("onAdFailedToShowFullScreenContent: " + adError.getMessage()));
        if (this.downloadVideo) {
            Analytics.logEvent(Analytics.INSTANCE, "failed_to_show_ads_download_video");
        }
    }

    // Logs the show events, then drops the used ad and loads a new one.
    @Override
    public void onAdShowedFullScreenContent() {
        // Matches on ordinal, so reordering RewardedAdType changes which event is logged: 0
        // DOWNLOAD_VIDEOS, 1 LIMIT_DOWNLOAD_VIDEOS, 2 and 3 the CHECK_POINTS types.
        switch(this.type.ordinal()) {
            case 0:
                Analytics.logEvent(Analytics.INSTANCE, "show_ads_download_video");
                break;
            case 1:
                Analytics.logEvent(Analytics.INSTANCE, "show_ads_limit_download_video");
                break;
            case 2:
            case 3:
                Analytics.logEvent(Analytics.INSTANCE, "show_ads_accumulate_point");
                break;
        }

        AppDispatchers tracker = this.manager.verifyAdWorkedTracker;
        // Logged once per tracker, for the first rewarded ad shown.
        if (!tracker.videoAdShown) {
            Analytics.logEvent(Analytics.INSTANCE, "show_ads_video_true");
            tracker.videoAdShown = true;
        }

        RewardedAdManager adManager = this.manager;
        RewardedAdManager.RewardedAdType adType = this.type;
        // The slot must be cleared first, because loadRewardedAd does nothing while an ad is held.
        adManager.rewardedAds.put(adType, null);
        this.manager.loadRewardedAd(adType);
    }

}
