/*
 * Holds the SDK's pluggable services. The getters for global config, logging, network and thread
 * pool create a default implementation the first time they find their field null, while the user
 * tracker gets no fallback.
 */
package com.youku.oneadsdkbase;

import com.youku.oneadsdkbase.config.DefaultGlobalConfig;
import com.youku.oneadsdkbase.log.DefaultLogImpl;
import com.youku.oneadsdkbase.log.ILogProxy;
import com.youku.oneadsdkbase.net.DefaultNetWork;
import com.youku.oneadsdkbase.net.INetworkProxy;
import com.youku.oneadsdkbase.thread.DefaultThreadPool;
import com.youku.oneadsdkbase.thread.IThreadPoolProxy;
import com.youku.oneadsdkbase.ut.IUserTracker;

public class AdSdkConfig {

    private ILogProxy logProxy;
    private INetworkProxy networkProxy;
    private IUserTracker userTracker;
    private IThreadPoolProxy threadPoolProxy;
    private IGlobalConfig globalConfig;

    public IGlobalConfig getGlobalConfig(){
        // Each default is created once and then kept, so repeated calls return the same instance.
        if (globalConfig == null){
            globalConfig = new DefaultGlobalConfig();
        }
        return globalConfig;
    }

    public ILogProxy getLogProxy(){
        if (logProxy == null){
            logProxy = new DefaultLogImpl();
        }
        return logProxy;
    }

    public INetworkProxy getNetworkProxy(){
        if (networkProxy == null){
            networkProxy = new DefaultNetWork();
        }
        return networkProxy;
    }

    public IThreadPoolProxy getThreadPoolProxy(){
        if (threadPoolProxy == null){
            threadPoolProxy = new DefaultThreadPool();
        }
        return threadPoolProxy;
    }

    public IUserTracker getUserTracker(){
        // With no fallback, this returns null until userTracker is assigned.
        return userTracker;
    }

    /**
     * Returns this for chaining. Passing null is allowed, because the next getGlobalConfig call
     * then stores a new DefaultGlobalConfig.
     */
    public AdSdkConfig setGlobalConfig(IGlobalConfig globalConfig){
        this.globalConfig = globalConfig;
        return this;
    }
}
