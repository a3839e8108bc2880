/*
 * A no-argument Kotlin function object that shows the PlayerSettingsFragment sheet in the
 * fragment's child fragment manager. It serves as the second action of
 * DownloadOrUpgradeDialogFragment, and the fragment must be attached when it runs.
 */
package app.home;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.video.downloader.snapx.ui.home.HomeFragment;

import iap.coroutines.PlayerSettingsFragment;

public final class ShowChildDialogLambda extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public ShowChildDialogLambda(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentManager manager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        PlayerSettingsFragment.Companion.show(manager);
        return Unit.INSTANCE;
    }
}
