package usecase;

import aa.c1_2;

import java.io.File;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.DownloadMediasUseCase$saveMediaToGallery$2", f = "DownloadMediasUseCase.kt", l = {}, m = "invokeSuspend")
public final class DownloadMediasSaveContinuation extends wf.h_2 implements bg.p_2 {
    public final DownloadMediasUseCase useCase;
    public final String filePath;

    public DownloadMediasSaveContinuation(DownloadMediasUseCase downloadMediasUseCase, String str, uf.d_2<? super DownloadMediasSaveContinuation> completion) {
        super(2, (uf.d_2) completion);
        this.useCase = downloadMediasUseCase;
        this.filePath = str;
    }

    @Override
    public final Object r(Object obj, Object completion) {
        return ((DownloadMediasSaveContinuation) (Object) t((lg.c0_2) obj, (uf.d_2) completion)).w(rf.j_2.a);
    }

    @Override
    public final Object w(Object obj) {
        c1_2.i(obj);
        String str = this.filePath;
        try {
            str = this.useCase.fileStore.saveToGallery(str);
        } catch (Exception e) {
            sh.a_2.a.b(e);
            new File(str).delete();
            str = "";
        }
        return str;
    }

    @Override
    public final uf.d_2<rf.j_2> t(Object obj, uf.d_2<?> completion) {
        return (uf.d_2<rf.j_2>) (uf.d_2) new DownloadMediasSaveContinuation(this.useCase, this.filePath, (uf.d_2) completion);
    }
}
