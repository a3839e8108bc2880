/*
 * Click handler shared by two dialogs and picked by action: action 0 confirms the download choice
 * of a DownloadOrUpgradeDialogFragment, and any other action submits the star rating of a
 * RatingDialogFragment. A rating of 5 leads to the Play Store or the in-app review flow, depending
 * on remote config and the stored rated flag. A rating of 1 to 4 leads to feedback, and 0 or less
 * only shows a toast. The owner must match the action, or the cast throws ClassCastException.
 */
package app.dialog;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.datastore.IsRatedAction;
import app.datastore.SnaptikDataStore;
import inappreview.LaunchReviewFlowContinuation;
import inappreview.ReviewRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ui.common.ShareIntentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import ui.menu.RatingCoroutine;
import ui.menu.RatingDialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as DialogFragment; onClick casts it to the concrete dialog that the action expects.
     */
    public final DialogFragment owner;

    public DialogClickListener(DialogFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                DownloadOrUpgradeDialogFragment fragment = (DownloadOrUpgradeDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The callback runs while the dialog is still attached, because dismiss comes
                // after it.
                fragment.onDownloadClick.invoke();
                fragment.dismiss();
                return;
            default:
                RatingDialogFragment fragment2 = (RatingDialogFragment) this.owner;
                int i = RatingDialogFragment.DEFAULT_STAR_COUNT;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The rating picked so far: for example, 5 takes the review branch, 3 the feedback
                // branch and 0 the toast branch.
                int i2 = fragment2.selectedRating;
                if (i2 == 5) {
                    // Only the presence of remoteConfig is checked; the flag itself is read from
                    // the FirebaseRemoteConfig singleton.
                    if (fragment2.remoteConfig != null) {
                        if (FirebaseRemoteConfig.getInstance().getBoolean("is_in_app_review_enabled")) {
                            ReviewRepository controller = fragment2.tracker;
                            if (controller != null) {
                                FragmentActivity ownerActivity = fragment2.requireActivity();
                                SnaptikDataStore dataStore = controller.dataStore;
                                dataStore.getClass();
                                // The boxed is-rated value is unboxed here: true goes straight to
                                // the Play Store, and false starts the review flow.
                                boolean boolValue = ((Boolean) SnaptikDataStore.readBlocking(new IsRatedAction(dataStore)::invoke)).booleanValue();
                                if (boolValue) {
                                    ShareIntentsKt.openPlayStore(ownerActivity);
                                } else {
                                    LaunchReviewFlowContinuation coroutine =
                                            new LaunchReviewFlowContinuation(controller, ownerActivity, null);
                                    // Launched on the activity's lifecycle scope rather than the
                                    // dialog's, so it is not bound to the dialog that dismiss
                                    // below removes.
                                    LifecycleOwnerKt.getLifecycleScope(ownerActivity).launchWhenCreated(coroutine);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("inAppReviewController");
                                throw null;
                            }
                        } else {
                            // Without in-app review, RatingCoroutine is started through
                            // the view's lifecycle scope. The Play Store then opens only if there is a
                            // context.
                            RatingCoroutine ratingCoroutine = new RatingCoroutine(fragment2, null);
                            LifecycleOwnerKt.getLifecycleScope(fragment2.getViewLifecycleOwner()).launchWhenStarted(ratingCoroutine);

                            Context context = fragment2.getContext();
                            if (context != null) {
                                ShareIntentsKt.openPlayStore((ContextWrapper) context);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                        throw null;
                    }
                } else if (i2 <= 0) {
                    // Duration 1 is Toast.LENGTH_LONG. This is the only path that returns before
                    // dismiss, so the dialog stays open for another choice.
                    Toast.makeText(fragment2.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                    return;
                } else {
                    RatingCoroutine ratingCoroutine2 = new RatingCoroutine(fragment2, null);
                    LifecycleOwnerKt.getLifecycleScope(fragment2.getViewLifecycleOwner()).launchWhenStarted(ratingCoroutine2);
                    // Optional hook; when it is null it is skipped, and sendFeedback still runs
                    // whenever a context exists.
                    Function0<Unit> callback = fragment2.onFeedback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    Context context2 = fragment2.getContext();
                    // The cast needs the context to be a ContextWrapper, which an Activity is.
                    if (context2 != null) {
                        ShareIntentsKt.sendFeedback((ContextWrapper) context2, null);
                    }
                }
                // Reached after the 5-star and 1-to-4 paths; the toast path returns earlier, and
                // the throwing paths never get here.
                fragment2.dismiss();
                return;
        }
    }
}
