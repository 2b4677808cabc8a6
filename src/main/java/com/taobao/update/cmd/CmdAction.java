/*
 * Reacts to "cmd" updates from the shared data source, with which it registers when constructed.
 * onUpdate marks the stored "cmd" entry invalid, then scans the "cmds" array for a reset command
 * and sets a flag. A later onLifeCycleEvent reads that flag and kills the current process, so a
 * reset takes effect only after an update and then a lifecycle event.
 */
package com.taobao.update.cmd;

import android.os.Process;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.datasource.UpdateListener;
import com.taobao.update.datasource.local.UpdateInfo;
import com.taobao.update.datasource.local.UpdateLocalDataStore;
import com.taobao.update.framework.UpdateLifeCycle;

import java.util.Iterator;

public class CmdAction extends UpdateLifeCycle implements UpdateListener {

    /**
     * Written by onUpdate and read and cleared by onLifeCycleEvent.
     */
    private boolean resetRequested = false;

    public CmdAction() {
        UpdateDataSource.getInstance().registerListener("cmd", this);
    }

    @Override
    public void onLifeCycleEvent() {
        if (resetRequested) {
            resetRequested = false;
            Process.killProcess(Process.myPid());
        }

    }

    @Override
    public void onUpdate(boolean fromCache, JSONObject data, String version) {
        // The whole update info is written back with its "cmd" entry flagged invalid. Nothing is
        // saved if either the info or its "cmd" entry is absent.
        UpdateInfo info = UpdateLocalDataStore.getInstance(UpdateDataSource.getInstance().sContext).getUpdateInfo();
        if (null != info) {
            UpdateInfo.UpdateData cmdData = info.updateList.get("cmd");
            if (null != cmdData) {
                cmdData.valid = false;
                UpdateLocalDataStore.getInstance(UpdateDataSource.sContext).saveUpdateInfo(info);
            }
        }

        try {
            JSONArray jsonArray = data.getJSONArray("cmds");
            Iterator iterator = jsonArray.iterator();

            // a "reset" command kills the process on the next lifecycle event
            while (iterator.hasNext()) {
                JSONObject jsonObject = (JSONObject)iterator.next();
                // containsValue tests every value of the command object rather than one key, so
                // any field equal to "reset" matches. The first match ends the scan.
                if (jsonObject.containsValue("reset")) {
                    resetRequested = true;
                    break;
                }
            }

        } catch (Exception e) {
            // Null data or "cmds", or an element that is not a JSONObject, throws here and is only
            // printed, keeping the flag as set so far.
            e.printStackTrace();
        }
    }

    @Override
    public void patchProcessListener(UpdateListener.PatchListener listener) {

    }

}
