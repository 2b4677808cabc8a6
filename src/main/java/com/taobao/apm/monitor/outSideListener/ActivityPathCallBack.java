/*
 * Watch listener that reads ActivityNameManager for the current activity name and the recorded
 * path. It reports the name through an alarm call and returns the path as page information.
 */
package com.taobao.apm.monitor.outSideListener;

import com.alibaba.motu.watch.IWatchListener;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;

public class ActivityPathCallBack implements IWatchListener {
    private final String controllerPathKey = "_controller_path";
    
    @Override
    public void a(Map<String, Object> map) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        try {
            String current = ActivityNameManager.getInstance().getCurrent();
            String name = current == null ? "-" : current;
            AppMonitor.Alarm.a("motu_stuck", "stuck", "0", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public Map<String, String> a() {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        String path = ActivityNameManager.getInstance().getPath();
        Map<String, String> pageInfo = new HashMap<String, String>();
        try {
            if (path != null) {
                pageInfo.put(controllerPathKey, path);
            } else {
                pageInfo.put(controllerPathKey, "-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return pageInfo;
    }
}
