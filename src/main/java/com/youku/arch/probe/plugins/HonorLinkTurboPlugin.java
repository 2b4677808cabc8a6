/*
 * Monitor plugin for the Honor LinkTurbo SDK: the constructor first runs the inherited setup,
 * which starts the polling thread, and then calls LinkTurboKitProxy for the uid, the version and
 * app registration. Each override first asks InstrumentAPI whether the ISurgeon in $surgeonFlag
 * handles its id ("1" to "5"); if it does, the call and its arguments go to surgeon$dispatch.
 * Otherwise a fixed fallback runs: the notify and stop callbacks do nothing, the scorer passes
 * through unchanged, the type is HONOR_LINK_TURBO, and the metrics are null.
 */
package com.youku.arch.probe.plugins;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.analysis.net.NetScore;

import java.util.Map;

import unnamed.LinkTurboKitProxy;

public class HonorLinkTurboPlugin extends ThirdSdkMonitorPlugin {
    private static transient ISurgeon $surgeonFlag;

    public HonorLinkTurboPlugin(Context context) {
        // The polling thread already exists when the LinkTurboKitProxy calls below run, but it
        // stays idle until its state changes.
        super(context);
        LinkTurboKitProxy.getUid(context);
        LinkTurboKitProxy.getInstance().getVersion();
        LinkTurboKitProxy.getInstance().registerApp();
    }

    @Override
    public void onNotify(NotiType type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, type});
        }
    }

    @Override
    public void onStop() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    @Override
    public NetScore process(NetScore netScore) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (NetScore) surgeon.surgeon$dispatch("5", new Object[]{this, netScore});
        }
        // The scorer is returned unmodified, so this plugin leaves the score as it is.
        return netScore;
    }

    @Override
    public SdkType getSdkType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SdkType) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return SdkType.HONOR_LINK_TURBO;
    }

    @Override
    public Map<String, Integer> getMetrics() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Map<String, Integer>) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Callers get null rather than an empty map, so they must check for it before reading
        // metrics.
        return null;
    }
}
