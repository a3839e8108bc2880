/*
 * Loads and shows AdMob interstitials, keeping at most one cached ad per AdType in three parallel
 * EnumMaps: the loaded ad, the time the last ad was dismissed, and whether a load is in flight.
 * loadInterstitial fills a slot. showAd passes a chain of gates (an ad is cached and no load is
 * running, the user and remote-config checks, per-type rules) and then shows the cached ad. The
 * ad's content callback empties the slot, reloads it except for EXIT_APP, and reports the outcome
 * through the optional onResult, while every declining gate reports false at once.
 */
package ads;

import app.datastore.SnaptikDataStore;
import app.premium.PremiumPlanRepository;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.EnumMap;
import java.util.Map;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import tracking.Analytics;
import tracking.AppDispatchers;

public final class InterstitialAdManager {
    public final Context context;
    public final SnaptikDataStore dataStore;
    public final PremiumPlanRepository remoteConfigDataSource;
    /**
     * onAdShowedFullScreenContent sets this holder's interAdShown flag, so the first-interstitial
     * event is logged once per holder.
     */
    public final AppDispatchers verifyAdWorkedTracker;

    /**
     * Holds the ready ad for each type, where null means nothing is loaded; the slot is emptied
     * whenever an ad is dismissed or fails to show.
     */
    @NonNull
    public final EnumMap<AdType, InterstitialAd> fullScreenAds;

    /**
     * Wall-clock millis of the last dismissal per type, read only by the EXIT_PLAYER frequency
     * cap; null means never shown, which lets the first show through.
     */
    @NonNull
    public EnumMap<AdType, Long> lastShownTimes;

    /**
     * TRUE while a load for that type is outstanding; both loadInterstitial and showAd refuse to
     * act on a type that is loading.
     */
    @NonNull
    public EnumMap<AdType, Boolean> loadingFlags;

    public InterstitialAdManager(
            Context context,
            SnaptikDataStore dataStore,
            PremiumPlanRepository remoteConfigDataSource,
            AppDispatchers verifyAdWorkedTracker
    ) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(remoteConfigDataSource, "remoteConfigDataSource");
        Intrinsics.checkNotNullParameter(verifyAdWorkedTracker, "verifyAdWorkedTracker");
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.verifyAdWorkedTracker = verifyAdWorkedTracker;

        // Only four of the five AdType values get entries, so DOWNLOAD_VIDEO_SUCCESS starts absent
        // and reads as no ad and not loading. The map must be non-empty, because EnumMap's copy
        // constructor cannot infer the key type from an empty map that is not an EnumMap.
        Map<AdType, InterstitialAd> map = MapsKt.mapOf(
                new Pair(AdType.EXIT_APP, null),
                new Pair(AdType.DOWNLOAD_VIDEO, null),
                new Pair(AdType.EXIT_PLAYER, null),
                new Pair(AdType.GIFT_BOX, null)
        );
        this.fullScreenAds = new EnumMap(map);

        @NonNull
        Map<AdType, Long> maptimes = MapsKt.mapOf(
                new Pair(AdType.EXIT_APP, null),
                new Pair(AdType.DOWNLOAD_VIDEO, null),
                new Pair(AdType.EXIT_PLAYER, null),
                new Pair(AdType.GIFT_BOX, null)
        );
        this.lastShownTimes = new EnumMap(maptimes);
        @NonNull
        Map<AdType, Boolean> mapLoading = MapsKt.mapOf(
                new Pair(AdType.EXIT_APP, Boolean.FALSE),
                new Pair(AdType.DOWNLOAD_VIDEO, Boolean.FALSE),
                new Pair(AdType.EXIT_PLAYER, Boolean.FALSE),
                new Pair(AdType.GIFT_BOX, Boolean.FALSE)
        );
        this.loadingFlags = new EnumMap(mapLoading);
    }

    public final void loadInterstitial(
            @NonNull final AdType type
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Ads go ahead only when isProUser() and isAdsEnabledForVersion() both return false;
        // showAd uses the same expression.
        boolean isAllowShowAds = !dataStore.isProUser() && !remoteConfigDataSource.isAdsEnabledForVersion();
        // A load starts only if none is in flight and the slot is empty, so repeated calls while
        // an ad is pending or cached do nothing.
        if (isAllowShowAds && !Boolean.TRUE.equals(loadingFlags.get(type)) && fullScreenAds.get(type) == null) {
            // The flag is raised before the async request, so a second call that arrives before
            // either callback runs is rejected.
            loadingFlags.put(type, Boolean.valueOf(true));
            final Context appContext = context;
            // Every type requests the same ad unit id; the type only decides which slot the result
            // lands in.
            String appId = appContext.getString(R.string.admob_interstitial_unit_id);
            final AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest adRequest = builder.build();

            InterstitialAd.load(
                    appContext,
                    appId,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            fullScreenAds.put(type, interstitialAd);
                            loadingFlags.put(type, Boolean.valueOf(false));
                            Timber.Forest.d("onAdLoaded " + type + ": " + interstitialAd);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            // A failed load leaves the slot empty and the flag down, so a later
                            // loadInterstitial call can retry; nothing here retries automatically.
                            fullScreenAds.put(type, null);
                            loadingFlags.put(type, Boolean.valueOf(false));
                            Timber.Forest.e(new Throwable("onAdFailedToLoad " + type + ": " + adError.getMessage()));
                        }
                    }
            );
        }
    }

    public final void showDownloadVideoAd(@NonNull FragmentActivity activity,
                                          @Nullable Function1<? super Boolean, Unit> onResult) {
        showAd(AdType.DOWNLOAD_VIDEO, activity, onResult);
    }

    /**
     * onResult may be null. When it is given, it receives false from any gate that declines;
     * otherwise the content callback delivers true on dismissal or false on a failed show.
     */
    public final void showAd(
            @Nullable AdType type,
            @NonNull Activity activity,
            @Nullable final Function1<? super Boolean, Unit> onResult
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Only the DOWNLOAD_VIDEO miss is logged, and it is logged before the gates, so the event
        // fires even when a later check would have declined anyway.
        if (type == AdType.DOWNLOAD_VIDEO && fullScreenAds.get(type) == null) {
            Analytics.logEvent(
                    Analytics.INSTANCE,
                    "ads_download_video_not_available"
            );
        }

        // A null type also lands here, because EnumMap.get(null) returns null.
        if (fullScreenAds.get(type) == null || Boolean.TRUE.equals(loadingFlags.get(type))) {
            if (onResult != null) {
                onResult.invoke(Boolean.valueOf(false));
            }
            return;
        }

        boolean isAllowShowAds = !dataStore.isProUser() && !remoteConfigDataSource.isAdsEnabledForVersion();
        if (!isAllowShowAds) {
            if (onResult != null) {
                onResult.invoke(Boolean.valueOf(false));
            }
            return;
        }

        if (type == AdType.EXIT_PLAYER) {
            Long lastShown = lastShownTimes.get(type);

            boolean isAllowByTime = true;
            if (lastShown != null) {
                final long lastShownTime = lastShown.longValue();
                long currentTime = System.currentTimeMillis();
                // Whole seconds since the last dismissal, truncated. For example, a dismissal at
                // 1,000,000 ms with now at 1,030,999 ms gives 30; with a config value of 30, the
                // check 30 > 30 fails, so the ad is skipped until 31 s have passed.
                final long secondsSinceLastAd = (currentTime - lastShownTime) / 1000;
                // A missing key yields FirebaseRemoteConfig's default long of 0, so any gap of at
                // least one second passes.
                final long configValue = FirebaseRemoteConfig.getInstance().getLong("time_frequency_open_ads_when_close_video");
                isAllowByTime = (secondsSinceLastAd > configValue);
            }

            if (!isAllowByTime) {
                if (onResult != null) {
                    onResult.invoke(Boolean.valueOf(false));
                }
                return;
            }
        }

        // The exit ad shows only when the remote value is exactly 1; any other value, including
        // the default 0, declines.
        if (type == AdType.EXIT_APP && FirebaseRemoteConfig.getInstance().getLong("show_ad_when_exit") != 1L) {
            if (onResult != null) {
                onResult.invoke(Boolean.valueOf(false));
            }
            return;
        }

        InterstitialAd interstitialAd = fullScreenAds.get(type);
        if (interstitialAd != null) {
            // The callback is installed just before show, so it captures this call's type and
            // onResult; each show replaces any earlier callback on the same ad.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                // Releases the shown ad, preloads the next one unless exiting and reports success.
                @Override
                public void onAdDismissedFullScreenContent() {
                    InterstitialAd interstitialAd = fullScreenAds.get(type);
                    if (interstitialAd != null)
                        interstitialAd.setFullScreenContentCallback(null);
                    // The slot must be emptied before loadInterstitial runs, because that method
                    // skips any type whose slot still holds an ad.
                    fullScreenAds.put(type, null);
                    // EXIT_APP is not reloaded after showing, so a later exit ad needs an explicit
                    // loadInterstitial call.
                    if (type != AdType.EXIT_APP)
                        loadInterstitial(type);
                    // The time is stamped at dismissal rather than at show, so the EXIT_PLAYER cap
                    // counts from when the user closed the previous ad.
                    lastShownTimes.put(type, System.currentTimeMillis());
                    if (onResult != null) {
                        onResult.invoke(Boolean.valueOf(true));
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The ad is removed from fullScreenAds on a failed show, so a fresh one can
                    // load for this type.
                    InterstitialAd interstitialAd = fullScreenAds.get(type);
                    if (interstitialAd != null)
                        interstitialAd.setFullScreenContentCallback(null);
                    fullScreenAds.put(type, null);
                    if (type != AdType.EXIT_APP)
                        loadInterstitial(type);
                    if (onResult != null) {
                        onResult.invoke(Boolean.valueOf(false));
                    }
                    Timber.Forest.e(new Throwable("onAdFailedToShowFullScreenContent " + type + ": " + adError.getMessage()));
                    if (type == AdType.DOWNLOAD_VIDEO)
                        Analytics.logEvent(
                                Analytics.INSTANCE,
                                "failed_to_show_ads_download_video"
                        );
                }

                // Logs the show events for this ad type.
                @Override
                public void onAdShowedFullScreenContent() {
                    // DOWNLOAD_VIDEO_SUCCESS has no case, so its shows log only the
                    // first-interstitial event.
                    switch (type) {
                        case EXIT_APP:
                            Analytics.logEvent(
                                    Analytics.INSTANCE,
                                    "show_ads_exit_apps"
                            );
                            break;
                        case DOWNLOAD_VIDEO:
                            Analytics.logEvent(
                                    Analytics.INSTANCE,
                                    "show_ads_download_video"
                            );
                            break;
                        case EXIT_PLAYER:
                            Analytics.logEvent(
                                    Analytics.INSTANCE,
                                    "show_ads_after_play_video"
                            );
                            break;
                        case GIFT_BOX:
                            Analytics.logEvent(
                                    Analytics.INSTANCE,
                                    "show_ads_open_gift_box"
                            );
                            break;
                    }
                    // show_ads_inter_true is logged once per tracker; later shows of any type skip
                    // it because the flag stays set.
                    if (!verifyAdWorkedTracker.interAdShown) {
                        Analytics.logEvent(
                                Analytics.INSTANCE,
                                "show_ads_inter_true"
                        );
                        verifyAdWorkedTracker.interAdShown = true;
                    }
                }
            });

        }
        interstitialAd = fullScreenAds.get(type);
        if (interstitialAd != null)
            interstitialAd.show(activity);
    }

    public enum AdType {
        EXIT_APP,
        EXIT_PLAYER,
        DOWNLOAD_VIDEO,
        GIFT_BOX,
        DOWNLOAD_VIDEO_SUCCESS,
    }

}
