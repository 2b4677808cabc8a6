/*
 * Holds a duration, its time unit and a mutable last refresh time for a value cache's invalid
 * policy. The refresh time starts at Long.MIN_VALUE, the smallest long.
 */
package unnamed;

import com.braletro.support.basics.valuecache.InvalidPolicy;

import java.util.concurrent.TimeUnit;

public final class TimedInvalidPolicy implements InvalidPolicy {
    public final TimeUnit timeUnit;
    public final long duration;
    public long lastRefreshTime;

    public TimedInvalidPolicy(long duration, TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        this.duration = duration;
        this.lastRefreshTime = Long.MIN_VALUE;
    }
}
