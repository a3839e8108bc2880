/*
 * Keeps at most one preloaded rewarded ad per AdType and shows it when asked. loadAd fills
 * loadedAds asynchronously, using loadingFlags so only one request per type runs at a time;
 * showAdIfAvailable either shows the cached ad through an AdShowCallback or calls the result
 * function with TRUE straight away. That callback later clears the slot and calls loadAd again, so
 * the cache refills after each use. Pro users and the remote-config ad switch stop both loading
 * and showing.
 */
package app.ads;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import admob.AdRequest;
import admob.LoadAdError;

import collections.Maps;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import core.Pair;

import app.datastore.SnaptikDataStore;

import functions.Function1;

import lambdas.RewardEarnedListener;

import logging.ErrorLog;

import remoteconfig.RemoteConfigDataSource;

import rewarded.RewardedAd;
import rewarded.RewardedAdLoadCallback;

import runtime.Intrinsics;
import runtime.ObjectRef;

import signals.Booleans;

import tracking.Analytics;
import tracking.VerifyAdWorkedTracker;

import java.util.EnumMap;

public final class RewardedAdManager {
    public final Context context;
    public final SnaptikDataStore dataStore;
    public final RemoteConfigDataSource remoteConfigDataSource;
    public final VerifyAdWorkedTracker adWorkedTracker;
    /**
     * Only the two download types are seeded; for the CHECK_POINTS types get returns null, the
     * same as an empty slot.
     */
    public EnumMap<AdType, RewardedAd> loadedAds = new EnumMap<>(Maps.mapOf(new Pair[]{new Pair(AdType.DOWNLOAD_VIDEOS, null), new Pair(AdType.LIMIT_DOWNLOAD_VIDEOS, null)}));
    public EnumMap<AdType, Boolean> loadingFlags = new EnumMap<>(Maps.mapOf(new Pair[]{new Pair(AdType.DOWNLOAD_VIDEOS, Boolean.FALSE), new Pair(AdType.LIMIT_DOWNLOAD_VIDEOS, Boolean.FALSE)}));

    public RewardedAdManager(Context context, SnaptikDataStore dataStore, RemoteConfigDataSource remoteConfigDataSource, VerifyAdWorkedTracker verifyAdWorkedTracker) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(remoteConfigDataSource, "remoteConfigDataSource");
        Intrinsics.checkNotNullParameter(verifyAdWorkedTracker, "verifyAdWorkedTracker");
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.adWorkedTracker = verifyAdWorkedTracker;
    }

    public final void loadAd(final AdType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Skipping a filled or loading slot means repeated calls, from here or from
        // AdShowCallback, do not start a second request for the same type.
        if (loadedAds.get(type) != null || Booleans.isTrue(loadingFlags.get(type))) {
            return;
        }
        if (this.dataStore.isProUser() || RemoteConfigDataSource.isAdsDisabled()) {
            return;
        }
        // Set before the asynchronous request; both load callbacks set it back to false.
        loadingFlags.put(type, true);
        Context context = this.context;
        // Every AdType loads from this same unit id; only the stored slot differs.
        String string = context.getString(R.string.admob_interstitial_video_unit_id);
        AdRequest.Builder builder = new AdRequest.Builder();
        RewardedAd.load(context, string, new AdRequest(builder), new RewardedAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadError) {
                // No retry happens here; the slot stays empty until the next loadAd call.
                RewardedAdManager.this.loadedAds.put(type, null);
                RewardedAdManager.this.loadingFlags.put(type, false);
                ErrorLog.INSTANCE.recordError(new Throwable("onAdFailedToLoad: " + loadError.message));
            }

            @Override
            public final void onAdLoaded(Object obj) {
                RewardedAd rewardedAd = (RewardedAd) obj;
                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                RewardedAdManager.this.loadedAds.put(type, rewardedAd);
                RewardedAdManager.this.loadingFlags.put(type, false);
            }
        });
    }

    public final void showAdIfAvailable(FragmentActivity activity, AdType type, Function1 onResult) {
        boolean isDownloadVideos = type == AdType.DOWNLOAD_VIDEOS;
        // Checked before the pro and ads-disabled test, so this event is tracked even when no ad
        // would be shown.
        if (isDownloadVideos && this.loadedAds.get(AdType.DOWNLOAD_VIDEOS) == null) {
            Analytics.track(Analytics.INSTANCE, "ads_download_video_not_available");
        }
        // The caller gets TRUE without an ad while a load is running, for pro users, or when ads
        // are disabled.
        if (Booleans.isTrue(this.loadingFlags.get(type)) || this.dataStore.isProUser() || RemoteConfigDataSource.isAdsDisabled()) {
            onResult.invoke(Boolean.TRUE);
            return;
        }
        RewardedAd rewardedAd = this.loadedAds.get(type);
        if (rewardedAd == null) {
            loadAd(type);
            onResult.invoke(Boolean.TRUE);
        } else {
            ObjectRef rewardRef = new ObjectRef();
            // The callback is attached before show so the full-screen events reach it; rewardRef
            // goes to both the callback and the reward listener, so they share one holder.
            rewardedAd.setFullScreenContentCallback(new AdShowCallback(rewardedAd, onResult, rewardRef, this, type, isDownloadVideos));
            rewardedAd.show(activity, new RewardEarnedListener(5, rewardRef));
        }
    }

    /**
     * AdShowCallback branches on ordinal(), so declaration order is part of its behaviour.
     */
    public enum AdType {
        DOWNLOAD_VIDEOS,
        LIMIT_DOWNLOAD_VIDEOS,
        CHECK_POINTS1,
        CHECK_POINTS2
    }
}
