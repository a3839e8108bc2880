/*
 * Resumption state for MediaInfoRemoteSource.fetchInstagramMedia. w stores the value it was
 * resumed with and sets the top bit of continuationState as the resumption flag. It then re-enters
 * fetchInstagramMedia with the use case, null and this object, letting RemoteMediaException
 * propagate.
 */
package usecase;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.GetMediaInfoUseCase", f = "GetMediaInfoUseCase.kt", l = 103, m = "getInstaMediaInfo")
public final class GetInstaMediaInfoContinuation extends wf.c_2 {
    public int continuationState;
    public Object lastResult;
    public final MediaInfoRemoteSource useCase;

    public GetInstaMediaInfoContinuation(MediaInfoRemoteSource mediaInfoRemoteSource, uf.d_2<? super GetInstaMediaInfoContinuation> completion) {
        super((uf.d_2) completion);
        this.useCase = mediaInfoRemoteSource;
    }

    @Override
    public final Object w(Object obj) throws MediaInfoRemoteSource.RemoteMediaException {
        this.lastResult = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return MediaInfoRemoteSource.fetchInstagramMedia(this.useCase, null, this);
    }
}
