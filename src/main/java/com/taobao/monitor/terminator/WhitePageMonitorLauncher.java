/*
 * Wires up white-page monitoring in one execute call. It registers a TBSender as an observer on
 * the shared Global instance and adds a StageEyeImpl to ApmGodEye. It then registers image, mtop,
 * network and network-lifecycle listeners through their static entry points.
 */
package com.taobao.monitor.terminator;

import com.taobao.monitor.terminator.common.Global;
import com.taobao.monitor.terminator.image.PhenixLifeCycleImpl;
import com.taobao.monitor.terminator.impl.StageEyeImpl;
import com.taobao.monitor.terminator.network.TBMtopMonitor;
import com.taobao.monitor.terminator.network.TBNetworkLifeMonitor;
import com.taobao.monitor.terminator.network.TBNetworkMonitor;
import com.taobao.phenix.lifecycle.PhenixLifeCycleManager;

import java.util.Map;

public class WhitePageMonitorLauncher implements Executor {

    private final Map<String, Object> options;

    public WhitePageMonitorLauncher(Map<String, Object> options) {
        this.options = options;
    }


    @Override
    public void execute() {
        // 上报
        Global.instance().addObserver(new TBSender());
        // 生命周期监听
        ApmGodEye.addStageEye(new StageEyeImpl());

        // 监听图片
        PhenixLifeCycleManager.b().a(new PhenixLifeCycleImpl());

        // mtop请求监听
        TBMtopMonitor.registerMonitor();
        // 网络读写事件
        TBNetworkMonitor.register();
        // 网络周期监听
        TBNetworkLifeMonitor.register();


    }
}
