/*
 * Coroutine body that asks the use case's downloader to save filePath to the gallery and wraps the
 * outcome in rf.g_2. t builds a fresh copy that keeps the receiver in rawResult. r then runs that
 * copy's w with rf.j_2.a.
 */
package usecase;

import aa.c1_2;

import java.io.File;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.SaveMediaToGalleryUseCase$execute$2", f = "SaveMediaToGalleryUseCase.kt", l = {}, m = "invokeSuspend")
public final class SaveMediaToGalleryContinuation extends wf.h_2 implements bg.p_2 {
    public final String filePath;
    public Object rawResult;
    public final SaveMediaToGalleryUseCase useCase;

    public SaveMediaToGalleryContinuation(SaveMediaToGalleryUseCase useCase, String str, uf.d_2<? super SaveMediaToGalleryContinuation> completion) {
        super(2, (uf.d_2) completion);
        this.useCase = useCase;
        this.filePath = str;
    }

    @Override
    public final Object r(Object obj, Object completion) {
        return ((SaveMediaToGalleryContinuation) (Object) t((lg.c0_2) obj, (uf.d_2) completion)).w(rf.j_2.a);
    }

    @Override
    public final Object w(Object obj) {
        Object result;
        c1_2.i(obj);
        lg.c0_2 scope = (lg.c0_2) this.rawResult;
        String str = this.filePath;
        try {
            result = this.useCase.downloader.saveToGallery(str);
        } catch (Throwable th) {
            result = c1_2.f(th);
        }
        String path = this.filePath;
        Throwable failure = rf.g_2.a(result);
        // When rf.g_2.a finds a failure in result, it is passed to sh.a_2.a.b and the file at
        // filePath is deleted; the wrapped result is returned either way.
        if (failure != null) {
            sh.a_2.a.b(failure);
            new File(path).delete();
        }
        return new rf.g_2<>(result);
    }

    @Override
    public final uf.d_2<rf.j_2> t(Object obj, uf.d_2<?> completion) {
        SaveMediaToGalleryContinuation saveMediaToGalleryContinuation = new SaveMediaToGalleryContinuation(this.useCase, this.filePath, (uf.d_2) completion);
        saveMediaToGalleryContinuation.rawResult = obj;
        return (uf.d_2<rf.j_2>) (uf.d_2) saveMediaToGalleryContinuation;
    }
}
