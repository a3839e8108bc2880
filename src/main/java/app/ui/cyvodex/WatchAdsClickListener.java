/*
 * Decides what the watch-ads button does in CyvoDexDialogFragment. If today's view limit is
 * reached, it shows a limit message. Otherwise it shows a loaded rewarded ad, unless the current
 * cycle has already used its consecutive views, and leaves the outcome to CyvoDexAdsResultHandler.
 * When the cycle is used up or no ad is loaded, it instead says how many minutes remain in the
 * wait period. Every path that does not show an ad ends by opening a CommonDialog with the chosen
 * text.
 */
package app.ui.cyvodex;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.RewardedAdManager;
import app.ui.common.CommonDialog;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.ViewAdsAccumulateCounter;
import cyvodex.PointUiState;
import kotlin.jvm.internal.Intrinsics;
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;

import java.util.concurrent.TimeUnit;

public final class WatchAdsClickListener implements View.OnClickListener {
    public final CyvoDexDialogFragment fragment;

    public WatchAdsClickListener(CyvoDexDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RewardedAdManager.RewardedAdType adsType = RewardedAdManager.RewardedAdType.CHECK_POINTS2;
        CyvoDexDialogFragment fragment = this.fragment;
        CyvoDexViewModel viewModel = fragment.getViewModel();
        // Same day means the formatted current time equals the date stored with the view counter.
        boolean isSameDay = Intrinsics.areEqual(CyvoDexViewModel.formatDate(viewModel.getCurrentTime()),
                ((ViewAdsAccumulateCounter) viewModel.getPointInfo().getValue()).getDate());

        // The daily limit applies only on the stored day; a new date lets the user go on even if
        // the stored count is high.
        boolean hasViewedMax = ((ViewAdsAccumulateCounter) viewModel.getPointInfo().getValue()).getViewCountInDay() >= ((PointUiState) viewModel.getPointState().getValue()).pointInfo.getMaxNumberViewAdsToDay();

        String text;
        if(isSameDay && hasViewedMax){
            text = fragment.getString(R.string.claim_point_reach_max_day_views_message);
        } else {
            CyvoDexViewModel viewModel2 = fragment.getViewModel();
            long timeMillis = viewModel2.getCurrentTime();
            long cycleDurationMillis = TimeUnit.MINUTES.toMillis(((PointUiState) viewModel2.getPointState().getValue()).pointInfo.getWaitTimeViewAdsMinute());
            // Compares the time since the cycle began with the wait length; for example, a
            // 30-minute wait and a cycle that started 20 minutes ago is still within the cycle.
            boolean isWithinCycleDuration = (timeMillis - ((ViewAdsAccumulateCounter) viewModel2.getPointInfo().getValue()).getStartCycleTimeMillis()) <= cycleDurationMillis;
            boolean hasReachedCycleLimit = ((ViewAdsAccumulateCounter) viewModel2.getPointInfo().getValue()).getViewCountInCycle() >= ((PointUiState) viewModel2.getPointState().getValue()).pointInfo.getNumberViewAdsConsecutive();
            // An ad may be shown when the cycle has expired or still has views left.
            if (!isWithinCycleDuration || !hasReachedCycleLimit) {
                RewardedAdManager rewardedAdsController = fragment.rewardedAdsController;
                if (rewardedAdsController != null) {
                    // A loaded ad in either slot is enough.
                    boolean hasAdsToShow = rewardedAdsController.rewardedAds.get(RewardedAdManager.RewardedAdType.CHECK_POINTS1) != null || rewardedAdsController.rewardedAds.get(adsType) != null;
                    if (hasAdsToShow) {
                        RewardedAdManager rewardedAdsController2 = fragment.rewardedAdsController;
                        if (rewardedAdsController2 != null) {
                            FragmentActivity S = fragment.requireActivity();
                            CyvoDexAdsResultHandler resultCallback = new CyvoDexAdsResultHandler(fragment);
                            RewardedAdManager.RewardedAdType adType = RewardedAdManager.RewardedAdType.CHECK_POINTS1;
                            // CHECK_POINTS1 is used when it has a loaded ad; otherwise
                            // CHECK_POINTS2 is used.
                            rewardedAdsController2.showRewardedAd(S, rewardedAdsController2.rewardedAds.get(adType) != null ? adType : adsType, resultCallback);
                            // Returning skips the message dialog. The ad outcome goes to
                            // CyvoDexAdsResultHandler.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rewardedAdsController");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rewardedAdsController");
                    throw null;
                }
            }
            // Reached when the cycle is used up or when no ad is loaded in either slot.
            CyvoDexViewModel viewModel3 = fragment.getViewModel();
            long timeMillis2 = viewModel3.getCurrentTime();
            long remainingDuration = TimeUnit.MINUTES.toMillis(((PointUiState) viewModel3.getPointState().getValue()).pointInfo.getWaitTimeViewAdsMinute());
            long timeSinceLastCycle = timeMillis2 - ((ViewAdsAccumulateCounter) viewModel3.getPointInfo().getValue()).getStartCycleTimeMillis();
            // Only positive elapsed time is subtracted, so a cycle start that lies ahead of the
            // current time leaves the full wait.
            if (timeSinceLastCycle > 0) {
                remainingDuration -= timeSinceLastCycle;
            }
            // toMinutes truncates, and any result below one minute is shown as 1. For example, a
            // 30-minute wait with 12.5 minutes elapsed leaves 17.5 minutes, shown as 17; 40
            // minutes elapsed leaves -10, shown as 1.
            long remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(remainingDuration);
            text = fragment.getString(R.string.claim_point_has_no_ads_message, String.valueOf(remainingMinutes > 0 ? Long.valueOf(remainingMinutes) : 1L));
        }
        Context T = fragment.requireContext();
        new CommonDialog(T, null, null, Integer.valueOf(R.string.cw_ok), null, null, null, "", text, 1270).show();
    }
}
