package com.taobao.monitor.procedure;

/**
 * A running measurement of the page-load monitor (for an activity, a fragment or a custom task):
 * properties and named stages with their times are recorded on it while it is alive.
 */
public interface IProcedure {

    boolean isAlive();

    IProcedure addProperty(String key, Object value);

    IProcedure stage(String name, long time);
}
