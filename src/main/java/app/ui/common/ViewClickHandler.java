/*
 * One click listener whose type picks the action and whose target must be the matching object: 0
 * for a CommonDialog's negative button, 1 for a HomeEpoxyController header, and any other value
 * for a MenuActivity. A target of another class makes the cast throw ClassCastException on click.
 */
package app.ui.common;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.video.downloader.snapx.ui.home.HomeEpoxyController;
import ui.menu.HelpSheetFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CommonDialog commonDialog = (CommonDialog) this.target;
                Intrinsics.checkNotNullParameter(commonDialog, "this$0");
                Function0<Unit> listener = commonDialog.negativeListener;
                if (listener != null) {
                    listener.invoke();
                }
                // Dismisses whether or not a negative listener is set.
                commonDialog.dismiss();
                return;
            case 1:
                // Passes the clicked view on to the controller's static handler.
                HomeEpoxyController.handleVideosHeaderClick((HomeEpoxyController) this.target, view);
                return;
            default:
                MenuActivity activity = (MenuActivity) this.target;
                int initialState = MenuActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HelpSheetFragment.HelpSection helpSection = HelpSheetFragment.HelpSection.IMMUNITY;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // Shows the help sheet at the IMMUNITY section through the activity's support
                // fragment manager.
                HelpSheetFragment.Companion.show(helpSection, fragmentManager);
        }
    }
}
