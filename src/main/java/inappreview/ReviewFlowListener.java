/*
 * Bridges a completed Play Services Task into a coroutine awaiting a Boolean that says whether the
 * task succeeded. Any exception is logged through Timber.
 */
package inappreview;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlinx.coroutines.CancellableContinuation;
import timber.log.Timber;


public final class ReviewFlowListener<TResult> implements OnCompleteListener<TResult> {
    public final CancellableContinuation<Boolean> booleanListener;

    @Override
    public final void onComplete(Task<TResult> task) {
        // The coroutine is resumed before logging, so a failed task resumes with false rather than
        // with an exception.
        this.booleanListener.resumeWith(Boolean.valueOf(task.isSuccessful()));
        Exception error = task.getException();
        if (error != null) {
            Timber.e(error);
        }
    }

    public ReviewFlowListener(CancellableContinuation<Boolean> continuation) {
        this.booleanListener = continuation;
    }
}
