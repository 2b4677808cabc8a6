// Stand-in for the cross-engine page container's page callback (com.taobao.vessel.callback).
package com.taobao.vessel.callback;

public interface VesselViewCallback {
}
