/*
 * Attaches a secondary exception to a primary one as suppressed. On API levels below 19, where
 * Android lacks Throwable.addSuppressed, it falls back to the parent's a.
 */
package util.throwables;

import kotlin.jvm.internal.Intrinsics;
import xf.a_2;

public class AndroidThrowableHelper extends a_2 {

    public static final class SdkVersion {
        public static final Integer sdkInt;
        static {
            Integer value = null;
            try {
                // Reflection lets this class load where android.os.Build is absent. Any failure or
                // non-positive value leaves sdkInt null, and null takes the addSuppressed path.
                Object fieldValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (fieldValue instanceof Integer) {
                    value = (Integer) fieldValue;
                }
            } catch (Throwable unused) {
            }
            sdkInt = value != null && value > 0 ? value : null;
        }
    }

    @Override
    public final void a(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt < 19) {
            super.a(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }
}
