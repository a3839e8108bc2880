/*
 * Multi-role callback whose single target is cast to a different type in each interface method, so
 * an instance only works for the callback it was built for. As a row consumer it turns cursor rows
 * into dropped-event records on an event store. As a deferred handler it registers an analytics
 * listener once the connector arrives, then wires breadcrumb and event-logging objects into both
 * the listener and the holder. As a player-listener consumer it forwards the playback error. As a
 * completion listener it deletes a report file after a successful enqueue and reports success as a
 * Boolean.
 */
package crashlytics;

import android.database.Cursor;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsHolder;
import analytics.AnalyticsListenerImpl;
import analyticsevents.AnalyticsListenerProxy;
import breadcrumbs.BreadcrumbReceiver;
import breadcrumbsource.BreadcrumbHandler;
import connector.AnalyticsConnector;
import connector.AnalyticsListenerHandle;
import deferred.Deferred;
import deferred.DeferredSource;
import eventlogging.BlockingEventLogger;
import events.DroppedEvent;
import logging.Logger;
import media.Player;
import persistence.EventStore;
import reporting.ReportWithSessionId;
import reporting.ReportingCoordinator;
import stringutil.Strings;
import tasks.OnCompleteListener;
import tasks.Task;
import util.ListenerSet;

public final class CrashlyticsCallbacks implements ListenerSet.Consumer, DeferredSource.AnalyticsListener, EventStore.RowConsumer, OnCompleteListener {
    /**
     * Its type is fixed by whichever method is called: EventStore, AnalyticsHolder, PlaybackInfo
     * or ReportingCoordinator.
     */
    public final Object target;

    public CrashlyticsCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        // getClass() on a null target throws NullPointerException here, before any row is read.
        eventStore.getClass();
        // Each row gives a count in column 0 and a string in column 1; an empty cursor records
        // nothing.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDroppedEvents(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        // Returns null because the result is not used as a value.
        return null;
    }

    @Override
    public void handle(Deferred deferred) {
        AnalyticsHolder analyticsHolder = (AnalyticsHolder) this.target;
        // Fails fast with NullPointerException if no holder was supplied.
        analyticsHolder.getClass();
        Logger logger = Logger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) deferred.get();
        AnalyticsListenerProxy analyticsListenerProxy = new AnalyticsListenerProxy(analyticsConnector);
        AnalyticsListenerImpl analyticsListenerImpl = new AnalyticsListenerImpl();
        // The first registration attempt uses the "clx" origin; a null handle means it was
        // refused.
        AnalyticsListenerHandle listenerHandle = analyticsConnector.registerListener("clx", analyticsListenerImpl);
        if (listenerHandle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Falls back to the "crash" origin; a warning is logged only when this fallback
            // succeeds.
            listenerHandle = analyticsConnector.registerListener("crash", analyticsListenerImpl);
            if (listenerHandle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // If both attempts returned null, the method skips the wiring below and logs a warning
        // instead.
        if (listenerHandle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            BlockingEventLogger eventLogger = new BlockingEventLogger(analyticsListenerProxy, TimeUnit.MILLISECONDS);
            // Holding the holder's lock keeps handlers added concurrently from being missed
            // between copying the list and publishing the new receiver.
            synchronized (analyticsHolder) {
                // Each handler already buffered in the holder is registered with the new receiver
                // before it is published.
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) analyticsHolder.breadcrumbHandlers) {
                    breadcrumbReceiver.register(handler);
                }
                // The listener and the holder get the same receiver and logger instances, so
                // breadcrumbs and logged events share one pipeline.
                analyticsListenerImpl.breadcrumbReceiver = breadcrumbReceiver;
                analyticsListenerImpl.eventLogger = eventLogger;
                analyticsHolder.breadcrumbReceiver = breadcrumbReceiver;
                analyticsHolder.eventLogger = eventLogger;
            }
            return;
        }
        logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public void invoke(Object obj) {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
        ((Player.Listener) obj).onPlayerErrorChanged(playbackInfo.playbackError);
    }

    @Override
    public Object then(Task task) {
        ReportingCoordinator coordinator = (ReportingCoordinator) this.target;
        coordinator.getClass();
        boolean enqueued = false;
        // On failure nothing is deleted and the result is false; the task's exception is only
        // logged.
        if (task.isSuccessful()) {
            ReportWithSessionId report = (ReportWithSessionId) task.getResult();
            Logger logger = Logger.INSTANCE;
            logger.debug(Strings.builder("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString());
            File reportFile = report.getReportFile();
            // A failed delete is logged as a warning but does not change the true result, because
            // the report was already enqueued.
            if (reportFile.delete()) {
                logger.debug(Strings.builder("Deleted report file: ").append(reportFile.getPath()).toString());
            } else {
                logger.warn(Strings.builder("Crashlytics could not delete report file: ").append(reportFile.getPath()).toString(), null);
            }
            enqueued = true;
            return Boolean.valueOf(enqueued);
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.valueOf(enqueued);
    }
}
