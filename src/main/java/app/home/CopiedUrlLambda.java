/*
 * A one-argument Kotlin function object that takes a copied string, pulls a URL out of it with the
 * fragment's CopiedUrlController and, if one is found, hands it to the view model's parseUrl with
 * false as the second argument.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.video.downloader.snapx.common.CopiedUrlController;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.home.HomeViewModel;

public final class CopiedUrlLambda extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public CopiedUrlLambda(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        String input = (String) arg;
        Intrinsics.checkNotNullParameter(input, "it");
        HomeFragment frag = fragment;
        CopiedUrlController ctrl = frag.copiedUrlController;
        if (ctrl != null) {
            String extracted = ctrl.extractUrl(input);
            // Input with no URL that extractUrl can find is dropped without any message.
            if (extracted != null) {
                HomeViewModel vm = frag.getHomeViewModel();
                vm.parseUrl(extracted, false);
            }
        } else {
            // Reached only when the controller property was read before it was set; Kotlin's
            // intrinsic throws UninitializedPropertyAccessException here.
            Intrinsics.throwUninitializedPropertyAccessException("copiedUrlController");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
