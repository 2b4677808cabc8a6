/*
 * Wraps another connection strategy and passes through its address, ports, timeouts, heartbeat,
 * retry count and status, while fixing the protocol to HTTP/3 1-RTT and reporting no proxies and
 * no multipath support.
 */
package anet.channel.quic;

import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.ProxyStrategy;

import java.util.List;

final class ForwardingConnStrategy implements IConnStrategy {

    /**
     * Source of every value except protocol, proxy list and multipath flag; the constructor does
     * not null-check it, so a null here fails on the first forwarded call.
     */
    final IConnStrategy delegate;

    ForwardingConnStrategy(IConnStrategy strategy) {
        this.delegate = strategy;
    }

    @Override
    public int getConnectionTimeout() {
        return this.delegate.getConnectionTimeout();
    }

    @Override
    public int getHeartbeat() {
        return this.delegate.getHeartbeat();
    }

    @Override
    public String getIp() {
        return this.delegate.getIp();
    }

    @Override
    public int getIpSource() {
        return this.delegate.getIpSource();
    }

    @Override
    public int getIpType() {
        return this.delegate.getIpType();
    }

    @Override
    public int getPort() {
        return this.delegate.getPort();
    }

    // Always reports the HTTP/3 1-RTT protocol, whatever the wrapped strategy uses.
    @Override
    public ConnProtocol getProtocol() {
        return ConnProtocol.valueOf("http3_1rtt", null, null);
    }

    @Override
    public int getReadTimeout() {
        return this.delegate.getReadTimeout();
    }

    @Override
    public int getRetryTimes() {
        return this.delegate.getRetryTimes();
    }

    @Override
    public int getStatus() {
        return this.delegate.getStatus();
    }

    @Override
    public List<ProxyStrategy> getProxyStrategies() {
        // Callers get null rather than an empty list, so they must null-check before iterating.
        return null;
    }

    @Override
    public boolean isSupportMultiPath() {
        // Fixed at false, whatever the wrapped strategy reports.
        return false;
    }
}
