/*
 * Coroutine body that reads the remote config value under list_more_apps_ads. It turns that value
 * into a list with the Gson instance from the use case's config parser, using the type from
 * RecommendedAppsTypeToken. Any exception while parsing, null-checking or casting is logged and
 * yields an empty list. create copies the use case into a fresh instance, and invoke runs it with
 * Unit.
 */
package usecase;

import config.RecommendedAppsTypeToken;
import app.premium.PremiumPlanRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

@DebugMetadata(c = "com.video.downloader.snapx.domain.usecase.GetRecommendationAppsUseCase$execute$2", f = "GetRecommendationAppsUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetRecommendationAppsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetRecommendationAppsUseCase useCase;

    public GetRecommendationAppsContinuation(GetRecommendationAppsUseCase getRecommendationAppsUseCase, Continuation<? super GetRecommendationAppsContinuation> completion) {
        super(2, (Continuation) completion);
        this.useCase = getRecommendationAppsUseCase;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((GetRecommendationAppsContinuation) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before any config is read.
        ResultKt.throwOnFailure(obj);
        PremiumPlanRepository parser = this.useCase.networkSource.getConfigParser();
        String json = FirebaseRemoteConfig.getInstance().getString("list_more_apps_ads");
        Type type = new RecommendedAppsTypeToken().getType();
        List list;
        try {
            Object parsed = parser.gson.fromJson(json, type);
            // A null parse result makes this check throw, and the catch below turns that into the
            // empty list, so null is never returned.
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n            gson.fromJ\u2026ng, objectType)\n        }");
            // The cast checks only that the result is a List; the element types are not verified
            // here.
            list = (List) parsed;
        } catch (Exception e) {
            // Malformed or missing config falls back to an empty list
            Timber.e(e);
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetRecommendationAppsContinuation(this.useCase, (Continuation) completion);
    }
}
