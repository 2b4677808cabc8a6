package com.taobao.monitor.performance;

/**
 * Makes the performance adapter of a page container, by default or for a container type (e.g.
 * "WindVane.H5").
 */
public interface IApmAdapterFactory {

    IWXApmAdapter createApmAdapter();

    IWXApmAdapter createApmAdapterByType(String type);
}
