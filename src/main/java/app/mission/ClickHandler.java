/*
 * Routes clicks for two screens through one listener, with the branch chosen by an integer kind.
 * Kind 0 treats the target as the mission dialog. It starts a coroutine in that dialog's view
 * model scope and then, if the dialog still has a context, opens a system share chooser with a
 * plain-text app link that ends with the device's Android id as a referral suffix. Any other kind
 * treats the target as the menu activity and hands it to the shared app-link helper.
 */
package app.mission;

import androidx.lifecycle.ViewModelKt;

import app.ui.common.ShareIntentsKt;

import android.content.Context;
import android.content.Intent;

import com.video.downloader.snapx.mission.MissionViewModel;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickHandler implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 means the target is a MissionFragment and every other value
     * means a MenuActivity, so a mismatched pair fails with ClassCastException only when clicked.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                MissionFragment missionFragment = (MissionFragment) this.target;
                int i = MissionFragment.initialValue;
                Intrinsics.checkNotNullParameter(missionFragment, "this$0");
                MissionViewModel missionViewModel = (MissionViewModel) missionFragment.viewModel.getValue();
                missionViewModel.getClass();
                // Launched with default start and never awaited, so the view model work runs on
                // its own alongside the share sheet opened below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(missionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShareButtonLambda(missionViewModel).invoke(continuation));
                Context context = missionFragment.getContext();
                // HiltFragment.getContext can return null once the base context is gone; then the
                // share intent is skipped, although the coroutine above has already been launched.
                if (context != null) {
                    String uri = new StringBuilder("https://play.google.com/store/apps/details?id=com.snaptik.tt.downloader.nologo.nowatermark&referrer=share_user_vip_")
                            .append(ShareIntentsKt.getAndroidId(context)).toString();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", uri);
                    context.startActivity(Intent.createChooser(intent, "Share"));
                }
                return;
            default:
                MenuActivity menuActivity = (MenuActivity) this.target;
                int i2 = MenuActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                ShareIntentsKt.shareAppLink(menuActivity);
                return;
        }
    }
}
