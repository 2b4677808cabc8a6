/*
 * Collects the measures of one request in public fields that the sender writes directly and
 * readers take as they are; no method checks or combines them. NetworkProxy.send sets host, isSSL,
 * sendSize, firstDataTime, totalSize, resultCode, isRequestSuccess and oneWayTime. The other
 * fields keep their defaults there.
 */
package anetwork.channel.statist;

import java.io.Serializable;

/** The measures of one request: times in milliseconds, sizes in bytes. */
public class StatisticData implements Serializable {
    /**
     * Fixed, so serialized instances stay readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    public String host;
    public String ip;
    public String api;
    public boolean isSSL;
    public boolean isRequestSuccess;
    public int resultCode;
    /** The kinds of timeout that happened, e.g. "|connect|socket". */
    public String timeoutType = "";
    public int retryTime;
    public int redirectTime;
    public long tcpLinkDate;
    public long tcpConnTime;
    public long dnsTime;
    public long spdyWaitTime;
    public long postBodyTime;
    public long firstDataTime;
    public long recDataTime;
    public long receiveDataTime;
    public long oneWayTime;
    public long serverRT;
    public long rtt;
    public long netTime;
    public long sendSize;
    public long totalSize;
    public long responseBodySize;
    public long dataSpeed;

    public StatisticData() {
    }

    @Override
    public String toString() {
        // Prints only some of the fields; dnsTime, serverRT and retryTime, among others, are left
        // out.
        return "StatisticData [host=" + host + ", ip=" + ip + ", isSSL=" + isSSL + ", resultCode=" + resultCode
                + ", isRequestSuccess=" + isRequestSuccess + ", firstDataTime=" + firstDataTime + ", recDataTime="
                + recDataTime + ", oneWayTime=" + oneWayTime + ", rtt=" + rtt + ", totalSize=" + totalSize
                + ", sendSize=" + sendSize + ", timeoutType=" + timeoutType + "]";
    }
}
