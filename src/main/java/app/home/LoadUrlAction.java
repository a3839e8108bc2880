/*
 * No-argument action that asks the home view model to fetch media info for the captured UrlInfo
 * and returns Unit.
 */
package app.home;

import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadUrlAction extends Lambda implements Function0 {
    public final UrlInfo urlInfo;
    public final HomeFragment fragment;

    public LoadUrlAction(UrlInfo urlInfo, HomeFragment fragment) {
        super(0);
        this.urlInfo = urlInfo;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UrlInfo urlInfo = this.urlInfo;
        // A null UrlInfo makes the action a no-op that still returns Unit.
        if (urlInfo != null) {
            int EMPTY_STYLE_ID = HomeFragment.DEFAULT_INDEX;
            this.fragment.getHomeViewModel().fetchMediaInfo(urlInfo);
        }
        return Unit.INSTANCE;
    }
}
