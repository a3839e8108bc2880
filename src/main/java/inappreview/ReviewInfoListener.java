/*
 * Completes a coroutine waiting for a Play Core ReviewInfo from a finished Task. Success resumes
 * with the result. Failure logs the error and resumes with null, so callers see failure as a null
 * value, not an exception.
 */
package inappreview;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import kotlinx.coroutines.CancellableContinuation;
import timber.log.Timber;


public final class ReviewInfoListener<TResult> implements OnCompleteListener<TResult> {
    public final CancellableContinuation<ReviewInfo> resultListener;

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            this.resultListener.resumeWith((ReviewInfo) task.getResult());
            return;
        }
        Throwable error = task.getException();
        // A failed task without an exception still gets a placeholder Throwable, so every failure
        // writes a log entry.
        if (error == null) {
            error = new Throwable("Cannot get review info");
        }
        Timber.e(error);
        this.resultListener.resumeWith(null);
    }

    public ReviewInfoListener(CancellableContinuation<ReviewInfo> continuation) {
        this.resultListener = continuation;
    }
}
