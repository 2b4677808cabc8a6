package anet.channel.detect;

/**
 * Keeps round-trip times per host; TYPE names the kind of measurement.
 */
public interface IRTTDetector {
    public interface TYPE {
        int PING = 3;
        int CONNECT = 1;
        int REQUEST = 2;
    }

    /**
     * Returns the recorded RTT for the host.
     */
    long getRTT (final String host);

    /**
     * Records an RTT entry of the given type for the host.
     */
    void recordRTT (final String host, final int type, final long rtt);
}
