/*
 * Forwards each non-null interceptor log message to the current platform logger.
 */
package app.log;

import checks.Intrinsics;

import platform.PlatformLogger;

public final class LogAdapter implements LoggingInterceptor.Logger {

    @Override
    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        PlatformLogger.log(PlatformLogger.current, message, 0, 6);
    }
}
