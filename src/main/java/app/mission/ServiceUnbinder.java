package app.mission;

import app.signals.Logs;

import core.Unit;

import functions.Function1;

import referrer.ReferrerClient;
import referrer.ReferrerClientImpl;

import runtime.LambdaBase;

/**
 * Its single argument is ignored. It marks the client state 3 and unbinds, matching the cleanup at
 * the end of InstallReferrerCallback.onSetupFinished.
 */
public final class ServiceUnbinder extends LambdaBase implements Function1 {
    public final ReferrerClient connection;

    public ServiceUnbinder(ReferrerClientImpl client) {
        super(1);
        this.connection = client;
    }

    @Override
    public final Object invoke(Object obj) {
        ReferrerClientImpl client = (ReferrerClientImpl) this.connection;
        client.state = 3;
        // Because the connection is nulled after unbinding, repeated calls unbind only once.
        if (client.serviceConnection != null) {
            Logs.verbose("Unbinding from service.");
            client.context.unbindService(client.serviceConnection);
            client.serviceConnection = null;
        }
        client.service = null;
        return Unit.INSTANCE;
    }
}
