/*
 * Mutable record of one connection attempt: success, connection reuse, retry and final-result
 * flags plus the proxy strategy; toString reports only success or failure.
 */
package unnamed;

import anet.channel.strategy.ProxyStrategy;

public class ConnEvent {
    /**
     * 连接结果，分为成功或失败。
     */
    public boolean success = false;

    /**
     * 是否复用连接
     */
    public boolean fromCache = false;

    /**
     * 是否重试连接
     */
    public boolean needRetry = false;

    /**
     * 是否最终结果
     */
    public boolean isFinal = false;

    public ProxyStrategy proxyStrategy = null;

    @Override public String toString() {
        return success ? "ConnEvent#Success" : "ConnEvent#Fail";
    }
}
