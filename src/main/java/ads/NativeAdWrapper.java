/*
 * Value wrapper around a NativeAd whose equality and hash delegate to the ad, so two wrappers of
 * the same ad compare equal.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.NativeAd;

import org.jetbrains.annotations.NotNull;

public final class NativeAdWrapper {

    public final NativeAd nativeAd;

    public NativeAdWrapper(@NotNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final boolean equals(@NotNull Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NativeAdWrapper)) {
            return false;
        }
        NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) object;
        return Intrinsics.areEqual(this.nativeAd, nativeAdWrapper.nativeAd);
    }

    public final int hashCode() {
        // Requires a non-null nativeAd, which the constructor's @NotNull annotation states but
        // does not enforce.
        return nativeAd.hashCode();
    }

    @NotNull
    public final String toString() {
        return "NativeAdWrapper(nativeAd=" + nativeAd + ')';
    }


}
