/*
 * Combines a one-shot start-time gate with a lock flag and a fixed numeric threshold check; the
 * gate reads startTime, which subclasses or package code set.
 */
package unnamed;

/**
 * Reports waiting until the current time is past startTime; after that it stays open.
 */
public class TimedGate {
    private boolean locked = false;
    private boolean armed = true;
    protected long startTime;

    protected final boolean isWaiting() {
        if (armed) {
            long j = 0;
            // The comparison is strict, so at exactly startTime the gate still waits; once past,
            // armed is cleared and it never waits again, even if startTime later changes.
            if (System.currentTimeMillis() - this.startTime > j) {
                armed = false;
                return false;
            }
            return true;
        }
        return false;
    }

    final boolean isLocked() {
        return locked;
    }

    final void setLocked(boolean locked){
        this.locked = locked;
    }

    public boolean isBelowThreshold(double value) {
        // Values under 40.0 pass; 40.0 itself and NaN return false.
        if (value < 40.0d) {
            return true;
        }
        return false;
    }
}
