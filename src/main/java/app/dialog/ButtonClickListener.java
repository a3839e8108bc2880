/*
 * Handles two kinds of button click, picked by the kind given at construction: kind 0 closes the
 * exit-app dialog, and any other kind submits the star rating held by a RatingDialogFragment. A
 * five-star rating leads to the in-app review flow or the store listing, depending on a
 * remote-config flag and on whether the user has rated before. One to four stars start the rating
 * prompt coroutine, run the fragment's optional callback and call ShareUtils.shareApp. No rating
 * only shows a toast. The owner must be the dialog type matching the kind, or the cast throws
 * ClassCastException.
 */
package app.dialog;

import app.datastore.IsRatedFetcher;
import app.datastore.SnaptikDataStore;
import app.remoteconfig.ConfigValueHandler;
import app.remoteconfig.RemoteConfigManager;
import app.review.InAppReviewController;
import app.review.InAppReviewRequest;
import app.signals.CoroutineHelper;
import app.signals.LifecycleScopes;
import app.ui.RatingDialogFragment;
import app.ui.RatingPromptCoroutine;
import app.util.FlowHelper;
import app.util.ShareUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.Toast;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

  /**
   * Chooses the branch in onClick: 0 for the exit dialog, any other value for the rating dialog.
   */
  public final int kind;

  public final DialogFragment owner;

  public ButtonClickListener(final DialogFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.kind) {
      case 0: {
        DialogFragment dialog = (ExitAppDialog) this.owner;
        int DEFAULT_POSITION = ExitAppDialog.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        return;
      }
      default: {
        RatingDialogFragment fragment = (RatingDialogFragment) this.owner;
        int DEFAULT_RATING = RatingDialogFragment.DEFAULT_RATING;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The rating is read once, at click time, and falls into exactly one of three cases: 5,
        // any other positive value, or 0 and below.
        final int rating = fragment.rating;
        if (rating == 5) {
          // The injected remoteConfig field must be set before the user can tap; otherwise
          // Kotlin's uninitialized-property exception is thrown here.
          if (fragment.remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
          }

          // Boolean lookup: the activated value wins, then the default value; anything else counts as false
          ConfigValueHandler handler = RemoteConfigManager.getInstance().valueHandler;
          boolean reviewEnabled = true;
          // Example: with no activated value and a default matching TRUE_PATTERN, reviewEnabled
          // stays true and no listeners are notified. A default matching neither pattern is logged
          // as missing and gives false.
          lookup: {
            String activatedValue = ConfigValueHandler.getCachedValue(handler.activatedCache, "is_in_app_review_enabled");
            if (activatedValue != null) {
              if (ConfigValueHandler.TRUE_PATTERN.matcher(activatedValue).matches()) {
                handler.notifyListeners(ConfigValueHandler.getConfigs(handler.activatedCache), "is_in_app_review_enabled");
                break lookup;
              }
              if (ConfigValueHandler.FALSE_PATTERN.matcher(activatedValue).matches()) {
                handler.notifyListeners(ConfigValueHandler.getConfigs(handler.activatedCache), "is_in_app_review_enabled");
                reviewEnabled = false;
                break lookup;
              }
            }
            String defaultValue = ConfigValueHandler.getCachedValue(handler.defaultsCache, "is_in_app_review_enabled");
            if (defaultValue != null) {
              if (!ConfigValueHandler.TRUE_PATTERN.matcher(defaultValue).matches()) {
                if (!ConfigValueHandler.FALSE_PATTERN.matcher(defaultValue).matches()) {
                  ConfigValueHandler.logValueMissing("is_in_app_review_enabled", "Boolean");
                }
                reviewEnabled = false;
              }
            } else {
              ConfigValueHandler.logValueMissing("is_in_app_review_enabled", "Boolean");
              reviewEnabled = false;
            }
          }

          if (reviewEnabled) {
            InAppReviewController reviewController = fragment.inAppReviewController;
            if (reviewController == null) {
              Intrinsics.throwUninitializedPropertyAccessException("inAppReviewController");
              throw null;
            }
            AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
            SnaptikDataStore dataStore = reviewController.dataStore;
            dataStore.getClass();
            // runBlocking makes the click wait for the stored rated flag. If it is already set,
            // the store listing opens directly; otherwise the review request runs once the
            // activity is in the created state.
            if ((Boolean) CoroutineHelper.runBlocking(new IsRatedFetcher(dataStore, null))) {
              ShareUtils.openStoreListing(activity);
            } else {
              FlowHelper.runWhenCreated(activity, new InAppReviewRequest(reviewController, activity, null));
            }
          } else {
            // With the review flag off, five stars still open the store listing, unless the
            // fragment no longer has a context.
            LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()).launchWhenReady(new RatingPromptCoroutine(fragment, null));
            Context context = fragment.getContext();
            if (context != null) {
              ShareUtils.openStoreListing((ContextWrapper) context);
            }
          }

        } else if (rating > 0) {
          LifecycleScopes.scopeOf(fragment.getViewLifecycleOwner()).launchWhenReady(new RatingPromptCoroutine(fragment, null));
          // The callback is optional; when it is null, the rating is not reported anywhere else.
          Function0<Unit> onRated = fragment.bindingLazy;
          if (onRated != null) {
            onRated.invoke();
          }

          Context context = fragment.getContext();
          if (context != null) {
            ShareUtils.shareApp((ContextWrapper) context, null);
          }

        } else {
          // Returning here skips the dismiss below, so the dialog stays open until a star is
          // chosen.
          Toast.makeText(fragment.requireActivity(), R.string.popup_rating_toast_no_rating, Toast.LENGTH_LONG).show();
          return;
        }

        // Both the five-star branch and the one-to-four branch reach this line, so the rating
        // dialog closes once its follow-up action has been started.
        fragment.dismiss();
        return;
      }
    }
  }
}
