/*
 * Routes one click to one of three targets chosen by kind: a ClickHelper, a CyvoDexDialogFragment
 * or a RatingDialogFragment. For the dialog fragment it reads the view model's pointInfo counter
 * and pointState settings at click time. From these it decides between showing a rewarded ad and
 * showing a CommonDialog that explains why no ad is offered. The listener itself keeps only the
 * target and kind; all point state is read fresh from the view model on each click.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import ads.RewardedAdManager;
import app.ui.common.CommonDialog;
import cyvodex.CyvoDexAction;
import cyvodex.CyvoDexDialogFragment;
import cyvodex.PointUiState;
import com.video.downloader.snapx.domain.model.ViewAdsAccumulateCounter;
import com.video.downloader.snapx.ui.dialog.checkpoint.CyvoDexViewModel;
import ui.menu.RatingDialogFragment;

import runtime.Intrinsics;

import rewarded.RewardedAd;

import java.util.EnumMap;
import java.util.concurrent.TimeUnit;

public final class CyvoDexClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to the type that matches kind only when clicked, so a mismatched
     * pair fails with ClassCastException on the click, not at construction.
     */
    public final Object target;
    public final int kind; // 0: ClickHelper, 1: CyvoDexDialogFragment, otherwise: RatingDialogFragment

    public CyvoDexClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ClickHelper.handleClick((ClickHelper) target, v);
                break;

            case 1:
                CyvoDexDialogFragment it = (CyvoDexDialogFragment) target;
                // CHECK_POINTS2 is the fallback ad type; CHECK_POINTS1 is checked first further
                // down.
                RewardedAdManager.RewardedAdsType preferredAdType = RewardedAdManager.RewardedAdsType.CHECK_POINTS2;
                Intrinsics.checkNotNullParameter(it, "this$0");
                CyvoDexViewModel viewModel = it.getViewModel();
                long currentTime = viewModel.getCurrentTime();
                // The daily cap counts only when the counter's stored date equals today's
                // formatted date, so a counter left over from an earlier day never blocks,
                // whatever its count.
                boolean isTheSameDate = Intrinsics.areEqual(CyvoDexViewModel.formatDate(currentTime),
                        ((ViewAdsAccumulateCounter) viewModel.pointInfo.getValue()).getDate());
                // Exact equality with the day maximum: with a maximum of 5 and 5 views on the same
                // date, the reach-max message is shown and no ad is tried.
                boolean isReachMaxViewAdsToday = ((ViewAdsAccumulateCounter) viewModel.pointInfo.getValue()).getViewCountInDay()
                        == ((PointUiState) viewModel.pointState.getValue()).pointInfo.getMaxNumberViewAdsToDay();
                String message;
                String expression;
                if (isTheSameDate && isReachMaxViewAdsToday) {
                    message = it.getString(R.string.claim_point_reach_max_day_views_message);
                    expression = "getString(R.string.claim\u2026ch_max_day_views_message)";
                } else {
                    CyvoDexViewModel viewModel2 = it.getViewModel();
                    long currentTimeValue = viewModel2.getCurrentTime();
                    long waitTimeViewAdsMillis = TimeUnit.MINUTES.toMillis(((PointUiState) viewModel2.pointState.getValue()).pointInfo.getWaitTimeViewAdsMinute());
                    // The cycle is still running while the time since getStartCycleTimeMillis is
                    // at most the wait; e.g. a 30 minute wait is 1,800,000 ms, and 1,200,000 ms
                    // elapsed is still inside it.
                    boolean isInCycleTime = (currentTimeValue - ((ViewAdsAccumulateCounter) viewModel2.pointInfo.getValue()).getStartCycleTimeMillis()) <= waitTimeViewAdsMillis;
                    boolean isReachMaxViewAdsCycle = ((ViewAdsAccumulateCounter) viewModel2.pointInfo.getValue()).getViewCountInCycle()
                            >= ((PointUiState) viewModel2.pointState.getValue()).pointInfo.getNumberViewAdsConsecutive();
                    // An ad is offered unless the running cycle has already used its consecutive
                    // views; even then the code falls through to the message when neither ad slot
                    // holds an ad.
                    if (!(isInCycleTime && isReachMaxViewAdsCycle)) {
                        RewardedAdManager rewardedAdsController = it.rewardedAdsController;
                        if (rewardedAdsController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rewardedAdsController");
                            throw null;
                        }
                        EnumMap<RewardedAdManager.RewardedAdsType, RewardedAd> reusableRewardedAds = rewardedAdsController.rewardedAds;
                        // Either loaded slot is enough, and CHECK_POINTS1 is preferred when both
                        // exist.
                        if (reusableRewardedAds.get(RewardedAdManager.RewardedAdsType.CHECK_POINTS1) != null
                                || rewardedAdsController.rewardedAds.get(preferredAdType) != null) {
                            RewardedAdManager rewardedAdsController2 = it.rewardedAdsController;
                            if (rewardedAdsController2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rewardedAdsController");
                                throw null;
                            }
                            FragmentActivity activity = it.S();
                            CyvoDexAction cyvoDexAction = new CyvoDexAction(it);
                            rewardedAdsController2.showRewardedAd(activity,
                                    rewardedAdsController2.rewardedAds.get(RewardedAdManager.RewardedAdsType.CHECK_POINTS1) != null
                                            ? RewardedAdManager.RewardedAdsType.CHECK_POINTS1
                                            : preferredAdType,
                                    cyvoDexAction);
                            // Returning here skips the dialog, so the ad replaces the message
                            // rather than preceding it.
                            return;
                        }
                    }
                    CyvoDexViewModel viewModel3 = it.getViewModel();
                    long currentTimeValue2 = viewModel3.getCurrentTime();
                    long waitTimeViewAdsMillis2 = TimeUnit.MINUTES.toMillis(((PointUiState) viewModel3.pointState.getValue()).pointInfo.getWaitTimeViewAdsMinute());
                    long nextRegainTimeMillis = currentTimeValue2 - ((ViewAdsAccumulateCounter) viewModel3.pointInfo.getValue()).getStartCycleTimeMillis();
                    // Remaining wait is the wait minus the elapsed time, or the full wait if the
                    // elapsed time is zero or negative; e.g. 1,800,000 ms minus 1,200,000 ms
                    // leaves 600,000 ms, which is 10 minutes.
                    long waitTimeMillis = nextRegainTimeMillis > 0 ? waitTimeViewAdsMillis2 - nextRegainTimeMillis : waitTimeViewAdsMillis2;
                    Long nextRegainMinutes = TimeUnit.MILLISECONDS.toMinutes(waitTimeMillis);
                    // Minutes are truncated, so less than one minute left, or a negative wait once
                    // the cycle has passed, becomes null and the message shows 1.
                    Long minutes = nextRegainMinutes.longValue() > 0 ? nextRegainMinutes : null;
                    message = it.getString(R.string.claim_point_has_no_ads_message, String.valueOf(minutes != null ? minutes.longValue() : 1L));
                    expression = "getString(R.string.claim\u2026aitTimeMinute.toString())";
                }
                // The expression string serves only as the label for this not-null check on the
                // chosen message.
                Intrinsics.checkNotNullExpressionValue(message, expression);
                Context context = it.T();
                new CommonDialog(context, null, null, Integer.valueOf(R.string.cw_ok), null, null, null, "", message, 1270).show();
                break;

            default:
                RatingDialogFragment ratingDialog = (RatingDialogFragment) target;
                Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
                // Every kind other than 0 and 1 treats the target as a RatingDialogFragment and
                // sets its rating to 5.
                ratingDialog.setRating(5);
                break;
        }
    }
}
