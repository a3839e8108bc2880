package app.platform;

import app.random.b_2;
import app.random.c_2;

public class PlatformFactory extends zf.a_2 {
    // Uses the thread-local random on API 24 and up, or when the SDK level is unknown
    @Override
    public final c_2 b() {
        Integer sdkInt = SdkVersion.sdkInt;
        return (sdkInt == null || sdkInt.intValue() >= 24) ? new ig.a_2() : new b_2();
    }

    /**
     * Computed once when the class loads; any reflection failure leaves the value null.
     */
    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer version;
            try {
                // Read reflectively so this also loads where android.os is missing
                Object o = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                version = o instanceof Integer ? (Integer) o : null;
            } catch (Throwable e) {
                version = null;
            }
            // A zero or negative SDK_INT counts as unknown, the same as a missing field or a
            // non-Integer value.
            sdkInt = version != null && version.intValue() > 0 ? version : null;
        }
    }
}
