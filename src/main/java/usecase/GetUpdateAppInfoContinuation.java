/*
 * Coroutine body that reads the remote config value under notify_update_new_version. It parses
 * that value into an UpdateAppInfo with the Gson instance from the use case's config parser and
 * the type from UpdateAppInfoTypeToken. Failures are logged and replaced by an UpdateAppInfo built
 * from nulls and 0, so this body never returns null. create copies the use case into a fresh
 * instance, and invoke runs it with Unit.
 */
package usecase;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import app.premium.PremiumPlanRepository;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import config.UpdateAppInfoTypeToken;

import java.lang.reflect.Type;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

@DebugMetadata(c = "com.video.downloader.snapx.domain.usecase.GetUpdateAppInfoUseCase$execute$2", f = "GetUpdateAppInfoUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetUpdateAppInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetUpdateAppInfoUseCase useCase;

    public GetUpdateAppInfoContinuation(GetUpdateAppInfoUseCase getUpdateAppInfoUseCase, Continuation<? super GetUpdateAppInfoContinuation> completion) {
        super(2, (Continuation) completion);
        this.useCase = getUpdateAppInfoUseCase;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((GetUpdateAppInfoContinuation) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with, before any config is read.
        ResultKt.throwOnFailure(obj);
        PremiumPlanRepository parser = this.useCase.networkSource.getConfigParser();
        String json = FirebaseRemoteConfig.getInstance().getString("notify_update_new_version");
        Type type = new UpdateAppInfoTypeToken().getType();
        UpdateAppInfo info;
        try {
            Object parsed = parser.gson.fromJson(json, type);
            // A null parse result throws here and lands in the catch, where the fallback object
            // takes its place.
            Intrinsics.checkNotNullExpressionValue(parsed, "{\n            gson.fromJ\u2026ng, objectType)\n        }");
            // The cast is inside the try, so a parse result of some other type also ends in the
            // fallback object.
            info = (UpdateAppInfo) parsed;
        } catch (Exception e) {
            // Malformed or missing config falls back to an empty update info
            Timber.e(e);
            info = new UpdateAppInfo(null, 0, null, null, null);
        }
        return info;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetUpdateAppInfoContinuation(this.useCase, (Continuation) completion);
    }
}
