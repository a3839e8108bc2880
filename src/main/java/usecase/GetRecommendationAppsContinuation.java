package usecase;

import aa.c1_2;

import config.RecommendedAppsTypeToken;
import config.RemoteConfigParser;

import java.lang.reflect.Type;
import java.util.List;

@wf.e_2(c = "com.video.downloader.snapx.domain.usecase.GetRecommendationAppsUseCase$execute$2", f = "GetRecommendationAppsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetRecommendationAppsContinuation extends wf.h_2 implements bg.p_2 {
    public final GetRecommendationAppsUseCase useCase;

    public GetRecommendationAppsContinuation(GetRecommendationAppsUseCase getRecommendationAppsUseCase, uf.d_2<? super GetRecommendationAppsContinuation> completion) {
        super(2, (uf.d_2) completion);
        this.useCase = getRecommendationAppsUseCase;
    }

    @Override
    public final Object r(Object obj, Object completion) {
        return ((GetRecommendationAppsContinuation) (Object) t((lg.c0_2) obj, (uf.d_2) completion)).w(rf.j_2.a);
    }

    @Override
    public final Object w(Object obj) {
        c1_2.i(obj);
        RemoteConfigParser parser = this.useCase.networkSource.configParser;
        String json = fd.b_2.b().d("list_more_apps_ads");
        Type type = new RecommendedAppsTypeToken().b;
        List list;
        try {
            Object parsed = parser.gson.c(json, type);
            cg.j_2.e(parsed, "{\n            gson.fromJ\u2026ng, objectType)\n        }");
            // The List cast sits inside the try, so a parsed result of another type also falls
            // back to the empty list.
            list = (List) parsed;
        } catch (Exception e) {
            // Malformed or missing config falls back to an empty list
            sh.a_2.a.b(e);
            list = sf.m_2.A;
        }
        return list;
    }

    @Override
    public final uf.d_2<rf.j_2> t(Object obj, uf.d_2<?> completion) {
        return (uf.d_2<rf.j_2>) (uf.d_2) new GetRecommendationAppsContinuation(this.useCase, (uf.d_2) completion);
    }
}
