/*
 * No-argument action that shows UpgradeDialog on the fragment's child fragment manager;
 * onQualitySelected passes it to DownloadOrUpgradeDialog as the dismiss action.
 */
package app.home;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import upgrade.UpgradeDialog;

public final class ShowPickerDismissAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public ShowPickerDismissAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int DEFAULT_POSITION = UpgradeDialog.DEFAULT_STATE;
        // getChildFragmentManager throws IllegalStateException when the fragment is not attached,
        // so the action must run while the fragment is attached.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        UpgradeDialog.Companion.show(childFragmentManager);
        return Unit.INSTANCE;
    }
}
