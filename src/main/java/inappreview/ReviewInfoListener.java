package inappreview;

import ea.i_2;

import lg.j_2;
import lg.k_2;

public final class ReviewInfoListener<TResult> implements ea.d_2 {
    public final j_2<lb.b_2> resultListener;

    @Override
    public final void a(i_2 task) {
        // On failure the error is logged and the listener gets null, so callers must handle null
        // rather than an exception.
        if (task.o()) {
            this.resultListener.j(task.k());
            return;
        }
        Throwable error = task.j();
        if (error == null) {
            // Ensures something is always logged even when the task has no exception.
            error = new Throwable("Cannot get review info");
        }
        sh.a_2.a.b(error);
        this.resultListener.j(null);
    }

    public ReviewInfoListener(k_2 continuation) {
        this.resultListener = continuation;
    }
}
