/*
 * Adapts a parsed strategy and a chosen protocol to IConnStrategy, so a probe connection can be
 * built from it. The ip, port and timeouts come from the strategy and its connConfig, while
 * heartbeat, retries, multipath and proxies are fixed at zero, false or null.
 */
package anet.channel.detect;

import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.ProxyStrategy;
import anet.channel.strategy.StrategyResultParser$Strategy;

import java.util.List;

final class ProbeConnStrategy
	implements IConnStrategy
{
	final StrategyResultParser$Strategy strategy;
	final ConnProtocol protocol;

	ProbeConnStrategy(StrategyResultParser$Strategy strategy, ConnProtocol protocol)
	{
		this.strategy = strategy;
		this.protocol = protocol;
	}

	public int getConnectionTimeout() {
		return this.strategy.connConfig.connectionTimeout;
	}
	public int getHeartbeat() {
		return 0;
	}
	public String getIp() {
		return this.strategy.ip;
	}
	public int getIpSource() {
		return 2;
	}
	public int getIpType() {
		return 1;
	}
	public int getPort() {
		return this.strategy.connConfig.port;
	}

	public ConnProtocol getProtocol() {
		return this.protocol;
	}

	/**
	 * Returns null rather than an empty list, so callers must handle null here.
	 */
	public List<ProxyStrategy> getProxyStrategies() {
		return null;
	}

	public int getReadTimeout() {
		return this.strategy.connConfig.readTimeout;
	}

	public int getRetryTimes() {
		return 0;
	}

	public int getStatus() {
		return -1;
	}

	public boolean isSupportMultiPath() {
		return false;
	}
}
