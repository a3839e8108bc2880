/*
 * Handles the result of a rewarded ad. It is invoked with a Boolean and shows a snackbar on the
 * fragment's root view in both cases. On success it launches ResetFreeDownloadedCounter on the
 * view model's scope and builds a message from the max_download_free remote config value; on
 * failure it shows the rewarded-ad error text. Both paths need a non-null view binding, so calling
 * it after the fragment's view is gone throws.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.home.HomeFragment;
import com.video.downloader.snapx.ui.home.HomeViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.FragmentHomeBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.snackbar.SnackbarHelper;

public final class RewardAdResultLambda extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public RewardAdResultLambda(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException when it is unboxed.
        boolean rewarded = ((Boolean) obj).booleanValue();
        String message;
        byte view;

        if (rewarded) {
            HomeViewModel vm = fragment.getHomeViewModel();
            // The counter reset runs in the background; the snackbar is shown without waiting for
            // it to finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ResetFreeDownloadedCounter(vm).invoke(cont));

            FragmentHomeBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            ConstraintLayout rootView = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");

            HomeFragment frag = fragment;
            // The remote config long is narrowed to int for the format argument. For example, a
            // value of 5 fills the message placeholder with 5.
            int maxFreeDownloads = (int) FirebaseRemoteConfig.getInstance().getLong("max_download_free");
            message = frag.getString(R.string.free_download_reward_message, maxFreeDownloads);
            Intrinsics.checkNotNullExpressionValue(message, "getString(\n             …                        )");
            view = 1;
            SnackbarHelper.show(rootView, message, view);
        } else {
            FragmentHomeBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            ConstraintLayout rootView = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");

            message = fragment.getString(R.string.error_view_rewarded_ad);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_view_rewarded_ad)");
            // The failure branch passes a different style value to SnackbarHelper than the success
            // branch.
            view = 2;
            SnackbarHelper.show(rootView, message, view);
        }
        return Unit.INSTANCE;
    }
}
