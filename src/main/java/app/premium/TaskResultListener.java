package app.premium;

import checks.NullChecks;

import common.Done;

import logging.ErrorLog;

import suspension.Resumable;
import suspension.ResumableCall;

import tasks.AsyncOperation;
import tasks.CompletionListener;

public final class TaskResultListener<TResult> implements CompletionListener {

    public final Resumable<Done> resultSink;

    public TaskResultListener(ResumableCall resultSink) {
        this.resultSink = resultSink;
    }

    @Override
    public void onComplete(AsyncOperation task) {
        NullChecks.requireNonNullParameter(task, "task");
        Exception taskException = task.getException();
        if (taskException != null) {
            ErrorLog.DEFAULT.logError(taskException);
        }
        // Resumes even when the task failed; the exception is only logged, so the suspended caller
        // always continues.
        resultSink.resume(Done.INSTANCE);
    }
}
