/*
 * Monitor plugin for a third-party SDK that starts the probe engine when constructed and otherwise
 * passes packets through unchanged, ignoring stop and notification callbacks.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;

import com.youku.arch.engine.ProbeEngine;
import com.youku.arch.analysis.net.NetPacket;

import java.util.Map;

public class HonorSdkMonitorPlugin extends ThirdSdkMonitorPlugin {
    public HonorSdkMonitorPlugin(Context c) {
        super(c);
        // Each construction of this plugin runs init, prepare and start on the engine's shared
        // instance, in that order.
        ProbeEngine.init(c);
        ProbeEngine.getInstance().prepare();
        ProbeEngine.getInstance().start();
    }

    @Override
    public NetPacket filter(NetPacket net) {
        return net;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onNotify(NotiType notiType) {
    }

    @Override
    public SdkType getSdkType() {
        return SdkType.HONOR_LINK_TURBO;
    }

    @Override
    public Map<String, Integer> getMetrics() {
        Map<String, Integer> map = null;
        return map;
    }
}
