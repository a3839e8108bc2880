// Stand-in for Google Mobile Ads' AdLoadCallback: told of a loaded ad or of a failed load.
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
