/*
 * Mutable holder pairing a millisecond time with an int count.
 */
package unnamed;

public class LongIntPair {
    public long timeMillis;
    public int count;

    public LongIntPair(long timeMillis, int count) {
        this.timeMillis = timeMillis;
        this.count = count;
    }
}
