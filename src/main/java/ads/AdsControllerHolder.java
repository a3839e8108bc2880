/*
 * Bundles an OpenAppAdsController and a Context into one immutable holder; only the controller is
 * null-checked, so the context may be null.
 */
package ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.video.downloader.snapx.ads.OpenAppAdsController;

public final class AdsControllerHolder {
    public final OpenAppAdsController adsController;
    public final Context context;

    public AdsControllerHolder(OpenAppAdsController openAppAdsController, Context context) {
        Intrinsics.checkNotNullParameter(openAppAdsController, "openAppAdsController");
        adsController = openAppAdsController;
        this.context = context;
    }
}
