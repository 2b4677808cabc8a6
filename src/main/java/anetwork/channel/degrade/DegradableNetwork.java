/*
 * Binds a NetworkProxy to the given context using the NetworkInstanceType.DEGRADE instance type
 * and adds no behavior of its own.
 */
package anetwork.channel.degrade;

import android.content.Context;

import anetwork.channel.aidl.adapter.NetworkProxy;

/**
 * 提供降级链路，SPDY错误时自动降级到HTTP链路, 适用于任意URL
 *
 */
public class DegradableNetwork extends NetworkProxy{

    /**
     * @param context {@link Context}
     */
    public DegradableNetwork(Context context) {
        super(context, NetworkInstanceType.DEGRADE);
    }
}
