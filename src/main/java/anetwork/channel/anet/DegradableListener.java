package anetwork.channel.anet;

import anetwork.channel.NetworkListener;

/**
 * 降级接口
 *
 */
public interface DegradableListener extends NetworkListener {
    /**
     * 降级
     */
    boolean onDegrade();
}
