/*
 * Mutable pair of a long timestamp and an int count, set in the constructor and changed through
 * setters, with no validation.
 */
package unnamed;

public class TimedCount {
    private long timestamp;

    private int count;

    public TimedCount(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCount(int count) {
         this.count = count;
    }

    public void setTimestamp(long timestamp) {
         this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }
}
