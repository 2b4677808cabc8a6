/*
 * Mutable holder for a last timestamp and a retry count, both starting at -1.
 */
package unnamed;

public class RetryState {
    public long lastTimestamp = -1L;

    public int retry = -1;
}
