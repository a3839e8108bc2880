package ads;

import app.datastore.SnaptikDataStore;
import app.premium.PremiumPlanRepository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.EnumMap;
import java.util.Map;

import reward.RewardCallback;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import tracking.Analytics;
import tracking.AppDispatchers;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds one rewarded ad per type with a loading flag. Only DOWNLOAD_VIDEOS and
 * LIMIT_DOWNLOAD_VIDEOS are seeded; the CHECK_POINTS types start absent and read back as null.
 */
public final class RewardedAdManager {

    public final Context context;
    public final SnaptikDataStore dataStore;
    public final PremiumPlanRepository remoteConfigDataSource;
    public final AppDispatchers verifyAdWorkedTracker;

    @NonNull
    public EnumMap<RewardedAdType, RewardedAd> rewardedAds;

    @NonNull
    public EnumMap<RewardedAdType, Boolean> loadingFlags;

    public RewardedAdManager(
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

        Map<RewardedAdType, RewardedAd> map = MapsKt.mapOf(
                new Pair(RewardedAdType.DOWNLOAD_VIDEOS, null),
                new Pair(RewardedAdType.LIMIT_DOWNLOAD_VIDEOS, null)
        );
        this.rewardedAds = new EnumMap(map);

        Map<RewardedAdType, Boolean> mapLoading = MapsKt.mapOf(
                new Pair(RewardedAdType.DOWNLOAD_VIDEOS, Boolean.FALSE),
                new Pair(RewardedAdType.LIMIT_DOWNLOAD_VIDEOS, Boolean.FALSE)
        );
        this.loadingFlags = new EnumMap(mapLoading);
    }

    public final void loadRewardedAd(
            @NonNull final RewardedAdType type
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        // No second request while one is pending or an ad is held.
        if (rewardedAds.get(type) == null && !Boolean.TRUE.equals(loadingFlags.get(type))) {
            boolean isAllowShowAds = !dataStore.isProUser() && !remoteConfigDataSource.isAdsEnabledForVersion();
            if (isAllowShowAds) {
                // Set before the request so calls made during the load are ignored.
                loadingFlags.put(type, true);
                final Context appContext = context;
                // Every rewarded type loads from the admob_interstitial_video_unit_id resource.
                String appId = appContext.getString(R.string.admob_interstitial_video_unit_id);

                final AdRequest.Builder builder = new AdRequest.Builder();
                final AdRequest adRequest = builder.build();
                RewardedAd.load(
                        appContext,
                        appId,
                        adRequest,
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                                rewardedAds.put(type, rewardedAd);

                                loadingFlags.put(type, false);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                rewardedAds.put(type, null);
                                loadingFlags.put(type, false);
                                Timber.Forest.e(new Throwable("onAdFailedToLoad: " + adError.getMessage()));
                            }
                        }
                );
            }
        }
    }

    public final void showRewardedAd(
            @NonNull FragmentActivity activity,
            @NonNull final RewardedAdType type,
            @NonNull final Function1<? super Boolean, Unit> onResult
    ) {
        final RewardedAdType adType = RewardedAdType.DOWNLOAD_VIDEOS;
        // Only DOWNLOAD_VIDEOS triggers the download-video analytics events.
        final boolean isDownloadVideo = (type == adType);

        if (isDownloadVideo && rewardedAds.get(adType) == null) {
            Analytics.logEvent(
                    Analytics.INSTANCE,
                    "ads_download_video_not_available"
            );
        }

        // If ads are off or a load is in flight, the caller gets true, so the action behind the ad
        // goes ahead without one.
        boolean isAllowShowAds = !Boolean.TRUE.equals(loadingFlags.get(type))
                && (!dataStore.isProUser() && !remoteConfigDataSource.isAdsEnabledForVersion());
        if (!isAllowShowAds) {
            onResult.invoke(true);
            return;
        }

        RewardedAd rewardedAd = rewardedAds.get(type);
        // No ad yet: start a load for a later call and still report true.
        if (rewardedAd == null) {
            // load new ad if can't show
            loadRewardedAd(type);
            onResult.invoke(true);
            return;
        }

        // Shared by RewardCallback and RewardedShowCallback; its element is what onResult finally
        // receives.
        final ObjectRef result = new ObjectRef();
        // Not rewarded until RewardCallback says so.
        result.element = Boolean.FALSE;

        rewardedAd.setFullScreenContentCallback(
                new RewardedShowCallback(
                        rewardedAd,
                        onResult,
                        result,
                        RewardedAdManager.this,
                        type,
                        isDownloadVideo
                )
        );

        rewardedAd.show(activity, new RewardCallback(result));
    }

    public enum RewardedAdType {
        DOWNLOAD_VIDEOS,
        LIMIT_DOWNLOAD_VIDEOS,
        CHECK_POINTS1,
        CHECK_POINTS2,
    }
}
