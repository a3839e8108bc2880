package inappreview;

import ea.i_2;

import lg.j_2;
import lg.k_2;

public final class ReviewFlowListener<TResult> implements ea.d_2 {
    public final j_2<Boolean> booleanListener;

    @Override
    public final void a(i_2 task) {
        // The listener is resumed with the success flag first. The error is logged after that, and
        // only if the task carries one.
        this.booleanListener.j(Boolean.valueOf(task.o()));
        Exception error = task.j();
        if (error != null) {
            sh.a_2.a.b(error);
        }
    }

    public ReviewFlowListener(k_2 continuation) {
        this.booleanListener = continuation;
    }
}
