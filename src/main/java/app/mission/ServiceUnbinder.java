/*
 * A one-argument function that ignores its argument, ends the install-referrer client's connection
 * and returns Unit, the shape Kotlin uses for cancellation handlers.
 */
package app.mission;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceUnbinder extends Lambda implements Function1 {
    public final InstallReferrerClient connection;

    public ServiceUnbinder(InstallReferrerClient client) {
        super(1);
        this.connection = client;
    }

    @Override
    public final Object invoke(Object obj) {
        this.connection.endConnection();
        return Unit.INSTANCE;
    }
}
