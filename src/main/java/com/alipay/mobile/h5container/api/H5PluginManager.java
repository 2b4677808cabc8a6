package com.alipay.mobile.h5container.api;

/** Holds the plugins that receive the pages' events (stand-in). */
public interface H5PluginManager {

    boolean register(H5Plugin plugin);

    boolean unregister(H5Plugin plugin);
}
