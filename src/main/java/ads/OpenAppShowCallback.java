package ads;

import androidx.annotation.NonNull;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import e8.AdError;
import e8.FullScreenContentCallback;

import lg.j_2;
import lg.k_2;

import o8.InterstitialAd;

import org.jetbrains.annotations.NotNull;

import tracking.Analytics;

/**
 * Both a() and the failure path clear pendingAd and reset isRegistered, so an ad that has gone
 * through a show attempt is not kept on the controller.
 */
public final class OpenAppShowCallback extends FullScreenContentCallback {
    public final OpenAppAdsController controller;
    // Receives whether the ad was shown through to the end.
    public final j_2<Boolean> resultChannel;

    public OpenAppShowCallback(
            @NotNull OpenAppAdsController controller,
            @NotNull k_2 cancellableContinuation
    ) {
        this.controller = controller;
        this.resultChannel = cancellableContinuation;

    }

    // Releases the shown ad and reports success.
    @Override
    public void a() {
        InterstitialAd interstitialAd = controller.pendingAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        controller.pendingAd = null;
        controller.isRegistered = false;
        this.resultChannel.j(Boolean.valueOf(true));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        InterstitialAd interstitialAd = controller.pendingAd;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        controller.pendingAd = null;
        controller.isRegistered = false;
        this.resultChannel.j(Boolean.valueOf(false));
        sh.a_2.a.b(new Throwable("onAdFailedToShowFullScreenContent: " + adError.b));
    }

    // Logs the first interstitial shown.
    @Override
    public void c() {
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
