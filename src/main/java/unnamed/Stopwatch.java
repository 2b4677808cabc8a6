/*
 * Measures time from creation with SystemClock.elapsedRealtimeNanos, which keeps counting through
 * deep sleep. The static helpers read the elapsed time without stopping, while stop marks the
 * instance used so later helper calls can be rejected by checkNotUsed.
 */
package unnamed;

import android.os.SystemClock;

import com.braletro.support.annotations.InnerAPI;
import com.braletro.support.basics.AppContextHolder;
import com.braletro.support.utility.LogUtils;

import java.util.concurrent.TimeUnit;

@InnerAPI
public class Stopwatch {
    public final long startNanos;
    public boolean used;

    private Stopwatch() {
        this.startNanos = SystemClock.elapsedRealtimeNanos();
        this.used = false;
    }

    public final void checkNotUsed() {
        // Throws only when stop has been called and AppContextHolder.b is true; otherwise a
        // stopped stopwatch can still be read.
        if (this.used && AppContextHolder.b) {
            throw new RuntimeException("Timing already used!");
        }
    }

    public static Stopwatch create() {
        return new Stopwatch();
    }

    public static long elapsedSince(Stopwatch stopwatch, TimeUnit timeUnit) {
        stopwatch.checkNotUsed();
        // TimeUnit.convert truncates: 1,999,999 ns in milliseconds gives 1.
        return timeUnit.convert(SystemClock.elapsedRealtimeNanos() - stopwatch.startNanos, TimeUnit.NANOSECONDS);
    }

    public static void logElapsed(Stopwatch stopwatch, TimeUnit timeUnit, String str) {
        stopwatch.checkNotUsed();
        long convert = timeUnit.convert(SystemClock.elapsedRealtimeNanos() - stopwatch.startNanos, TimeUnit.NANOSECONDS);
        LogUtils.info("Cache", str + " (" + convert + " " + timeUnit.name() + ") ...");
    }

    public final long stop() {
        // Only sets the flag; stop can be called again and returns the time since creation each
        // time.
        this.used = true;
        return SystemClock.elapsedRealtimeNanos() - this.startNanos;
    }
}
