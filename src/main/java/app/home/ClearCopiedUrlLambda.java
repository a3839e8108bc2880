/*
 * A no-argument Kotlin function object that opens the Play Store through ShareIntentsKt with the
 * captured fragment's context, and does nothing when getContext returns null because the fragment
 * is detached.
 */
package app.home;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.video.downloader.snapx.ui.home.HomeFragment;

import app.ui.common.ShareIntentsKt;

public final class ClearCopiedUrlLambda extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public ClearCopiedUrlLambda(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            // The cast requires the fragment's context to be a ContextWrapper; any other type
            // throws ClassCastException.
            ShareIntentsKt.openPlayStore((ContextWrapper) ctx);
        }
        return Unit.INSTANCE;
    }
}
