/*
 * Declares a plugin registry that adds or removes plugins singly or as a list, and reports whether
 * an event name can be handled.
 */
package com.alipay.mobile.h5containerold.api;

import java.util.List;

public interface H5PluginManager extends H5IntentTarget {

    public boolean canHandle(String eventName);

    public boolean register(H5Plugin plugin);

    public boolean register(List<H5Plugin> pluginFilters);

    public boolean unregister(H5Plugin plugin);

    public boolean unregister(List<H5Plugin> pluginFilters);
}
