/*
 * Process-wide singleton that holds trace id inputs. init stores a tag and seed, records the start
 * time and derives a four-digit process id suffix, then returns the instance so calls can be
 * chained.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdBuilder {
    private String pidSuffix;
    private long seed;
    private long startTime;
    private String tag;
    private char prefixChar = 'C';
    private AtomicInteger counter = new AtomicInteger(1);

    public static TraceIdBuilder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM creates the instance when this holder class is first initialized, which happens on
     * the first getInstance call.
     */
    static class SingletonHolder {
        private static final TraceIdBuilder INSTANCE = new TraceIdBuilder();
    }

    /**
     * Calling init again overwrites the tag, seed and start time.
     */
    public TraceIdBuilder init(String tag, long seed) {
        this.seed = seed;
        this.startTime = System.currentTimeMillis();
        this.tag = tag;
        this.pidSuffix = Integer.toString(android.os.Process.myPid());
        // Keep exactly four digits of the process id
        if (this.pidSuffix.length() > 4) {
            // Example: pid 123456 keeps "3456", and pid 42 is padded to "0042".
            this.pidSuffix = this.pidSuffix.substring(this.pidSuffix.length() - 4);
        } else if (this.pidSuffix.length() < 4) {
            while (4 > this.pidSuffix.length()) {
                this.pidSuffix = "0" + this.pidSuffix;
            }
        }
        return this;
    }
}
