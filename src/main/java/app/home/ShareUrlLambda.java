/*
 * A no-argument Kotlin function object that, when invoked, sends feedback through ShareIntentsKt
 * with the captured UrlInfo's URL. It does nothing when the fragment is detached and has no
 * context.
 */
package app.home;

import android.content.Context;
import android.content.ContextWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.ui.home.HomeFragment;

import app.ui.common.ShareIntentsKt;

public final class ShareUrlLambda extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final UrlInfo urlInfo;

    public ShareUrlLambda(UrlInfo urlInfo, HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
        this.urlInfo = urlInfo;
    }

    @Override
    public final Object invoke() {
        Context ctx = fragment.getContext();
        if (ctx != null) {
            UrlInfo info = urlInfo;
            // A null UrlInfo still sends feedback, with a null URL.
            String urlString = info != null ? info.getUrl() : null;
            ShareIntentsKt.sendFeedback((ContextWrapper) ctx, urlString);
        }
        return Unit.INSTANCE;
    }
}
