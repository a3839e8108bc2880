package usecase;

import aa.c1_2;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import config.RemoteConfigParser;
import config.UpdateAppInfoTypeToken;

import java.lang.reflect.Type;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.GetUpdateAppInfoUseCase$execute$2", f = "GetUpdateAppInfoUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetUpdateAppInfoContinuation extends wf.h_2 implements bg.p_2 {
    public final GetUpdateAppInfoUseCase useCase;

    public GetUpdateAppInfoContinuation(GetUpdateAppInfoUseCase getUpdateAppInfoUseCase, uf.d_2<? super GetUpdateAppInfoContinuation> completion) {
        super(2, (uf.d_2) completion);
        this.useCase = getUpdateAppInfoUseCase;
    }

    @Override
    public final Object r(Object obj, Object completion) {
        return ((GetUpdateAppInfoContinuation) (Object) t((lg.c0_2) obj, (uf.d_2) completion)).w(rf.j_2.a);
    }

    @Override
    public final Object w(Object obj) {
        c1_2.i(obj);
        RemoteConfigParser parser = this.useCase.networkSource.configParser;
        String json = fd.b_2.b().d("notify_update_new_version");
        Type type = new UpdateAppInfoTypeToken().b;
        UpdateAppInfo info;
        try {
            Object parsed = parser.gson.c(json, type);
            cg.j_2.e(parsed, "{\n            gson.fromJ\u2026ng, objectType)\n        }");
            // The cast sits inside the try, so a parsed result of another type also yields the
            // fallback built from nulls and 0.
            info = (UpdateAppInfo) parsed;
        } catch (Exception e) {
            // Malformed or missing config falls back to an empty update info
            sh.a_2.a.b(e);
            info = new UpdateAppInfo(null, 0, null, null, null);
        }
        return info;
    }

    @Override
    public final uf.d_2<rf.j_2> t(Object obj, uf.d_2<?> completion) {
        return (uf.d_2<rf.j_2>) (uf.d_2) new GetUpdateAppInfoContinuation(this.useCase, (uf.d_2) completion);
    }
}
