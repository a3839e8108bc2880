/*
 * Resumption state for MediaInfoRemoteSource.fetchTwitterMedia. w stores the value it was resumed
 * with and sets the top bit of continuationState as the resumption flag. It then re-enters
 * fetchTwitterMedia with the use case, null and this object, letting RemoteMediaException
 * propagate to the caller.
 */
package usecase;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.GetMediaInfoUseCase", f = "GetMediaInfoUseCase.kt", l = 112, m = "getTwitterMediaInfo")
public final class GetTwitterMediaInfoContinuation extends wf.c_2 {
    public int continuationState;
    public Object lastResult;
    public final MediaInfoRemoteSource useCase;

    public GetTwitterMediaInfoContinuation(MediaInfoRemoteSource mediaInfoRemoteSource, uf.d_2<? super GetTwitterMediaInfoContinuation> completion) {
        super((uf.d_2) completion);
        this.useCase = mediaInfoRemoteSource;
    }

    @Override
    public final Object w(Object obj) throws MediaInfoRemoteSource.RemoteMediaException {
        this.lastResult = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return MediaInfoRemoteSource.fetchTwitterMedia(this.useCase, null, this);
    }
}
