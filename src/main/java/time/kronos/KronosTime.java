/*
 * Immutable value pairing a POSIX timestamp in milliseconds with a nullable time since the last
 * NTP sync. Its equals, hashCode and toString cover both fields.
 */
package time.kronos;

import cg.j_2;

public final class KronosTime {
    public final long posixTimeMs;

    /**
     * May be null. hashCode maps null to 0, and toString prints it as "null".
     */
    public final Long timeSinceLastNtpSyncMs;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KronosTime) {
                KronosTime kronosTime = (KronosTime) other;
                // Two instances are equal only when both timestamps match and j_2.a accepts the
                // pair of sync durations.
                return this.posixTimeMs == kronosTime.posixTimeMs && j_2.a(this.timeSinceLastNtpSyncMs, kronosTime.timeSinceLastNtpSyncMs);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.posixTimeMs;
        Long l = this.timeSinceLastNtpSyncMs;
        // Hashes the timestamp the way Long.hashCode does, multiplies by 31, and adds the Long's
        // hash. For example, posixTimeMs 5 with a null duration gives 5 * 31 + 0 = 155.
        return ((((int) (j ^ (j >>> 32))) * 31) + (l != null ? l.hashCode() : 0));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KronosTime(posixTimeMs=");
        sb.append(this.posixTimeMs);
        sb.append(", timeSinceLastNtpSyncMs=");
        sb.append(this.timeSinceLastNtpSyncMs);
        sb.append(')');
        return sb.toString();
    }

    public KronosTime(long posixTimeMs, Long timeSinceLastNtpSyncMs) {
        this.posixTimeMs = posixTimeMs;
        this.timeSinceLastNtpSyncMs = timeSinceLastNtpSyncMs;
    }
}
