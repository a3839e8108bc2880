/*
 * Resumption state for MediaInfoRemoteSource.fetchFacebookMedia. w stores the value it was resumed
 * with and sets the top bit of continuationState as the resumption flag. It then re-enters
 * fetchFacebookMedia with the use case, null and this object, letting RemoteMediaException
 * propagate.
 */
package usecase;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.GetMediaInfoUseCase", f = "GetMediaInfoUseCase.kt", l = 94, m = "getFbMediaInfo")
public final class GetFbMediaInfoContinuation extends wf.c_2 {
    public int continuationState;
    public Object lastResult;
    public final MediaInfoRemoteSource useCase;

    public GetFbMediaInfoContinuation(MediaInfoRemoteSource mediaInfoRemoteSource, uf.d_2<? super GetFbMediaInfoContinuation> completion) {
        super((uf.d_2) completion);
        this.useCase = mediaInfoRemoteSource;
    }

    @Override
    public final Object w(Object obj) throws MediaInfoRemoteSource.RemoteMediaException {
        this.lastResult = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return MediaInfoRemoteSource.fetchFacebookMedia(this.useCase, null, this);
    }
}
