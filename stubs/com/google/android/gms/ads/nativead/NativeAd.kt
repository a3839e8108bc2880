// Stand-in for Google Mobile Ads' NativeAd: the ad a native load gives (here, only wrapped and
// compared by the app).
package com.google.android.gms.ads.nativead

abstract class NativeAd
