/*
 * Bridges a Play services Task to a suspended coroutine. When the task completes, any exception it
 * carries is reported to Crashlytics. The continuation is then resumed with Unit in every case, so
 * the waiting code goes on after success or failure alike and never receives the error.
 */
package app.premium;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

public final class TaskResultListener<TResult> implements OnCompleteListener<TResult> {

    public final CancellableContinuation<Unit> resultSink;

    public TaskResultListener(CancellableContinuation<Unit> resultSink) {
        this.resultSink = resultSink;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Exception taskException = task.getException();
        if (taskException != null) {
            FirebaseCrashlytics.getInstance().recordException(taskException);
        }
        resultSink.resumeWith(Unit.INSTANCE);
    }
}
