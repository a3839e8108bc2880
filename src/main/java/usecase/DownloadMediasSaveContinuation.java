/*
 * Coroutine body run by DownloadMediasUseCase.saveMediaToGallery. It hands filePath to
 * fileStore.saveToGallery and returns the path that call gives back. create builds a fresh copy
 * with the same use case and path, and invoke runs that copy with Unit.
 */
package usecase;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

@DebugMetadata(c = "com.video.downloader.snapx.domain.usecase.DownloadMediasUseCase$saveMediaToGallery$2", f = "DownloadMediasUseCase.kt", l = {}, m = "invokeSuspend")
public final class DownloadMediasSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadMediasUseCase useCase;
    public final String filePath;

    public DownloadMediasSaveContinuation(DownloadMediasUseCase downloadMediasUseCase, String str, Continuation<? super DownloadMediasSaveContinuation> completion) {
        super(2, (Continuation) completion);
        this.useCase = downloadMediasUseCase;
        this.filePath = str;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DownloadMediasSaveContinuation) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(obj);
        String str = this.filePath;
        try {
            str = this.useCase.fileStore.saveToGallery(str);
        } catch (Exception e) {
            Timber.e(e);
            new File(str).delete();
            str = "";
        }
        return str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadMediasSaveContinuation(this.useCase, this.filePath, (Continuation) completion);
    }
}
