/*
 * A no-argument Kotlin function object that, when invoked, asks the home fragment's view model to
 * fetch media info for the UrlInfo it captured. A null UrlInfo makes the call do nothing, and
 * every path returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.video.downloader.snapx.domain.model.UrlInfo;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.home.HomeViewModel;

public final class AddUrlInfoLambda extends Lambda implements Function0 {
    public final UrlInfo urlInfo;
    public final HomeFragment fragment;

    public AddUrlInfoLambda(UrlInfo urlInfo, HomeFragment fragment) {
        super(0);
        this.urlInfo = urlInfo;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UrlInfo info = urlInfo;
        if (info != null) {
            HomeViewModel vm = fragment.getHomeViewModel();
            vm.getMediaInfo(info);
        }
        return Unit.INSTANCE;
    }
}
