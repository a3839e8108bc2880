package ads;

import androidx.annotation.NonNull;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import e8.LoadAdError;

import lg.j_2;
import lg.k_2;

import o8.InterstitialAd;
import o8.InterstitialAdLoadCallback;

import org.jetbrains.annotations.NotNull;

public final class OpenAppLoadCallback extends InterstitialAdLoadCallback {
    public final OpenAppAdsController controller;
    // Receives whether an ad was loaded.
    public final j_2<Boolean> resultChannel;

    public OpenAppLoadCallback(
            @NotNull OpenAppAdsController controller,
            @NotNull k_2 cancellableContinuation
    ) {
        this.controller = controller;
        resultChannel = cancellableContinuation;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is stored on the controller before the result is passed on, so the receiver can
        // read pendingAd right away.
        controller.pendingAd = interstitialAd;
        controller.isInForeground = false;
        this.resultChannel.j(Boolean.valueOf(true));
        sh.a_2.a.a("loadInterstitialAdAsync: onAdLoaded: " + controller.pendingAd, new Object[0]);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // A failed load leaves pendingAd as it was; only isInForeground is reset.
        controller.isInForeground = false;
        this.resultChannel.j(Boolean.valueOf(false));
        sh.a_2.a.b(new Throwable("loadInterstitialAdAsync: onAdFailedToLoad: " + loadAdError.b));
    }
}
