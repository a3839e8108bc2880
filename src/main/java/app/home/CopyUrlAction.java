/*
 * No-argument action that shares the captured UrlInfo's URL as plain text through
 * ShareUtils.shareText and returns Unit.
 */
package app.home;

import android.content.Context;
import android.content.ContextWrapper;

import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import util.ShareUtils;

public final class CopyUrlAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final UrlInfo urlInfo;

    public CopyUrlAction(UrlInfo urlInfo, HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
        this.urlInfo = urlInfo;
    }

    @Override
    public final Object invoke() {
        Context context = this.fragment.getContext();
        // A fragment without a context shares nothing, and a null urlInfo passes null text; the
        // cast relies on BaseHiltFragment.getContext returning its context wrapper.
        if (context != null) {
            UrlInfo urlInfo = this.urlInfo;
            ShareUtils.shareText((ContextWrapper) context, urlInfo != null ? urlInfo.getUrl() : null);
        }
        return Unit.INSTANCE;
    }
}
