/*
 * Consumer and completion listener whose meaning depends on a kind code fixed at construction.
 * With kind 0 it forwards the stored DeviceInfo to a player listener; with any other kind it calls
 * onPlayerReleased on an analytics listener and ignores the value. As a completion listener it
 * treats the value as a latch and counts it down.
 */
package crashlytics;

import media.DeviceInfo;
import media.Player;
import playeranalytics.PlayerAnalyticsListener;
import reporting.TaskUtils;
import tasks.OnCompleteListener;
import tasks.Task;
import util.ListenerSet;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class TaskConsumer implements ListenerSet.Consumer, OnCompleteListener {
    /**
     * Selects the invoke branch: 0 for device info, anything else for player release.
     */
    public final int kind;

    public final Object value;

    public TaskConsumer(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                DeviceInfo deviceInfo = (DeviceInfo) value;
                ((Player.Listener) obj).onDeviceInfoChanged(deviceInfo);
                return;
            default:
                ((PlayerAnalyticsListener) obj).onPlayerReleased();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.value;
        ExecutorService executorService = TaskUtils.EXECUTOR;
        // Counts down whether the task succeeded or failed, so a thread waiting on the latch is
        // released either way.
        countDownLatch.countDown();
        return null;
    }
}
