/*
 * Crash listener that adds the most recently recorded activity name to the crash report under
 * "_controller", using "noActivity" when none is recorded or the name is "-".
 */
package com.taobao.apm.monitor.outSideListener;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;
import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;

public class ActivityNameCallBack implements IUTCrashCaughtListener {
    private final String controllerKey = "_controller";
    @Override
    public Map<String, Object> onCrashCaught(Thread thread, Throwable ex) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        String controllerName = ActivityNameManager.getInstance().getCurrent();
        Map<String, Object> pageInfo = new HashMap<String, Object>();
        try {
            if(controllerName != null&&!controllerName.equals("-")){
                pageInfo.put(controllerKey, controllerName);
            } else{
                pageInfo.put(controllerKey, "noActivity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return pageInfo;
    }
}
