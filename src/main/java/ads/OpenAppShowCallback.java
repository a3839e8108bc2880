package ads;

import androidx.annotation.NonNull;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import tracking.Analytics;

/**
 * Both onAdDismissedFullScreenContent() and the failure path clear pendingAd and reset isRegistered, so an ad that has gone
 * through a show attempt is not kept on the controller.
 */
public final class OpenAppShowCallback extends FullScreenContentCallback {
    public final OpenAppAdsController controller;
    // Receives whether the ad was shown through to the end.
    public final CancellableContinuation<Boolean> resultChannel;

    public OpenAppShowCallback(
            @NotNull OpenAppAdsController controller,
            @NotNull CancellableContinuation<Boolean> cancellableContinuation
    ) {
        this.controller = controller;
        this.resultChannel = cancellableContinuation;

    }

    // Releases the shown ad and reports success.
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAd interstitialAd = controller.pendingAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        controller.pendingAd = null;
        controller.isRegistered = false;
        this.resultChannel.resumeWith(Boolean.valueOf(true));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        InterstitialAd interstitialAd = controller.pendingAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        controller.pendingAd = null;
        controller.isRegistered = false;
        this.resultChannel.resumeWith(Boolean.valueOf(false));
        Timber.Forest.e(new Throwable("onAdFailedToShowFullScreenContent: " + adError.getMessage()));
    }

    // Logs the first interstitial shown.
    @Override
    public void onAdShowedFullScreenContent() {
        // Logged once per tracker; the flag is shared with InterstitialAdManager.
        if (!controller.verifyAdWorkedTracker.interAdShown) {
            Analytics.logEvent(
                    Analytics.INSTANCE,
                    "show_ads_inter_true"
            );
            controller.verifyAdWorkedTracker.interAdShown = true;
        }
    }

}
