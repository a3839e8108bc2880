/*
 * Turns an interstitial load into a coroutine result. Success stores the ad in the controller's
 * pendingAd and resumes with true, failure resumes with false, and both clear the controller's
 * isInForeground flag.
 */
package ads;

import androidx.annotation.NonNull;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import com.google.android.gms.ads.LoadAdError;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class OpenAppLoadCallback extends InterstitialAdLoadCallback {
    public final OpenAppAdsController controller;
    // Receives whether an ad was loaded.
    public final CancellableContinuation<Boolean> resultChannel;

    public OpenAppLoadCallback(
            @NotNull OpenAppAdsController controller,
            @NotNull CancellableContinuation<Boolean> cancellableContinuation
    ) {
        this.controller = controller;
        resultChannel = cancellableContinuation;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is stored before resuming, so the coroutine finds pendingAd set when it
        // continues.
        controller.pendingAd = interstitialAd;
        controller.isInForeground = false;
        // A continuation may be resumed only once, so each callback instance serves a single load.
        this.resultChannel.resumeWith(Boolean.valueOf(true));
        Timber.Forest.d("loadInterstitialAdAsync: onAdLoaded: " + controller.pendingAd);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A failed load leaves pendingAd as it was.
        controller.isInForeground = false;
        this.resultChannel.resumeWith(Boolean.valueOf(false));
        Timber.Forest.e(new Throwable("loadInterstitialAdAsync: onAdFailedToLoad: " + loadAdError.getMessage()));
    }
}
