/*
 * Describes one connection candidate: a host and zone plus an IConnStrategy that supplies the
 * address, port and protocol. Public counters for retries and failures are updated by callers.
 */
package unnamed;

import anet.channel.entity.ConnType;
import anet.channel.strategy.IConnStrategy;

public class ConnectionInfo {
    /*
        重试次数，初始值为0
     */
    public int retryTime = 0;
    public int failCount = 0;

    public final IConnStrategy strategy;
    private String host;
    private String zone;

    public ConnectionInfo(String host, String zone, IConnStrategy strategy) {
        this.strategy = strategy;
        this.host = host;
        this.zone = zone;
    }

    /**
     * With no strategy, getIp gives null, getPort gives 0, and getConnType falls back to
     * ConnType.d.
     */
    public String getIp() {
        return strategy != null ? strategy.getIp() : null;
    }

    public int getPort() {
        return strategy != null ? strategy.getPort() : 0;
    }

    public ConnType getConnType() {
        return strategy != null ? ConnType.o(strategy.getProtocol()) : ConnType.d;
    }

    public String getHost() {
        return host;
    }

    public String getZone() {
        return zone;
    }

    @Override
    public String toString() {
        // Host, zone and failCount are left out; an entry with no strategy prints ip=null and
        // port=0.
        return new StringBuilder("[ip=").append(getIp()).append(",port=").append(getPort())
                .append(",type=").append(getConnType()).append(",retryTime=").append(retryTime).append("]").toString();
    }

}
