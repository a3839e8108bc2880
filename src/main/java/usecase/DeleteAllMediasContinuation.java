/*
 * Resumption state for DeleteAllMediasUseCase.execute. w records the value it is resumed with,
 * sets the top bit of continuationState as a resumption flag, and calls execute again with this
 * object.
 */
package usecase;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.DeleteAllMediasUseCase", f = "DeleteAllMediasUseCase.kt", l = 13, m = "execute")
public final class DeleteAllMediasContinuation extends wf.c_2 {
    public int continuationState;
    public Object lastResult;
    public final DeleteAllMediasUseCase useCase;

    public DeleteAllMediasContinuation(DeleteAllMediasUseCase deleteAllMediasUseCase, uf.d_2<? super DeleteAllMediasContinuation> completion) {
        super((uf.d_2) completion);
        this.useCase = deleteAllMediasUseCase;
    }

    @Override
    public final Object w(Object obj) {
        this.lastResult = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
