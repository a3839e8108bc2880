/*
 * Abstraction over two millisecond clocks: wall-clock time and elapsed realtime.
 */
package time.kronos;

public interface TimeSource {
    long getCurrentTimeMs();

    long getElapsedRealtimeMs();
}
