// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.event;

/** The data of one aggregated event: module, monitor point, and its values. */
public class d {
    public String a;
    public String b_3;

    /** The values, ready for serialising. */
    public Object b() {
        return new java.util.HashMap<String, Object>();
    }
}
