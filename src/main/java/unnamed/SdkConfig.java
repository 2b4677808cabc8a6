/*
 * Holds the SDK's pluggable services: the serializer, log, network and thread-pool getters create
 * a default implementation on first call and cache it in the field, while the user tracker has no
 * default.
 */
package unnamed;

import com.youku.oneadsdkbase.log.ILogProxy;
import com.youku.oneadsdkbase.net.DefaultNetWork;
import com.youku.oneadsdkbase.net.INetworkProxy;
import com.youku.oneadsdkbase.thread.IThreadPoolProxy;
import com.youku.oneadsdkbase.ut.IUserTracker;

/**
 * DESP: sdk配置类
 */
public class SdkConfig {

    private IUserTracker userTracker;
    private INetworkProxy networkProxy;
    private ILogProxy logProxy;
    private IThreadPoolProxy threadPoolProxy;
    private JsonSerializer serializer;

    public JsonSerializer getSerializer() {
        if (serializer == null) {
            serializer = new JsonSerializer();
        }
        return serializer;
    }

    /**
     * Each lazy getter reuses the first instance it makes for the life of this config object, so
     * every caller shares one logger, network client and thread pool.
     */
    public ILogProxy getLogProxy() {
        if (null == logProxy) {
            logProxy = new LogWrapper(3);
        }
        return logProxy;
    }

    public INetworkProxy getNetworkProxy() {
        if (null == networkProxy) {
            networkProxy = new DefaultNetWork();
        }
        return networkProxy;
    }

    public IThreadPoolProxy getThreadPoolProxy() {
        if (null == threadPoolProxy) {
            threadPoolProxy = new DefaultThreadPoolProxy();
        }
        return threadPoolProxy;
    }

    public IUserTracker getUserTracker() {
        // Returns the field as is, so callers get null unless a tracker was stored.
        return userTracker;
    }

    /**
     * Returns this so setters can be chained. Passing null makes the next getSerializer call
     * create a default JsonSerializer.
     */
    public SdkConfig setSerializer(JsonSerializer serializer) {
        this.serializer = serializer;
        return this;
    }
}
