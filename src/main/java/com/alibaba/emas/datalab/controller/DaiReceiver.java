/*
 * Broadcast receiver that marks datalab enabled, refreshes the reporter and copies a stored
 * version-update flag from disk to memory. It then starts the DAI controller according to the
 * zcache "algo.open" config and reports which path it took.
 */
package com.alibaba.emas.datalab.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.emas.datalab.DatalabBizType;
import com.alibaba.emas.datalab.DatalabManager;
import com.alibaba.fastjson.JSON;
import com.tmall.android.dai.DAIKVStoreage;

import java.util.ArrayList;

import unnamed.DatalabReporter;
import unnamed.StringPair2;

public class DaiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set before the try, so the flag stays on even if later steps throw.
        DatalabManager.getInstance().enabled = true;
        DatalabReporter.getInstance().refresh();
        try {
            String dspVersionUpdate = DAIKVStoreage.getDiskValue("cml_cc_smart_android_version_update", "cml_cc_smart_android_version_update");
            // Only the value "show" is copied to memory; null or any other value leaves memory
            // unchanged.
            if (dspVersionUpdate != null && dspVersionUpdate.equals("show")) {
                DAIKVStoreage.putToMemory("cml_cc_smart_android_version_update", "cml_cc_smart_android_version_update", dspVersionUpdate);
            }
            ConfigProvider2 configProvider = ConfigProvider2.getInstance();
            DatalabBizType bizType = DatalabBizType.zcache;
            StringPair2 stringPair = configProvider.getConfig(context, bizType, "algo.open");
            JSON.toJSONString(stringPair);

            // "true" starts DAI and reports 200/true; any other value only reports 200/false; a
            // missing config or value still starts DAI but reports 201 to mark that default path.
            if (stringPair != null && stringPair.secondText != null) {
                if (stringPair.secondText.equals("true")) {
                    DaiController.Holder.instance.start(context, true, new ArrayList<>());
                    DatalabReporter.getInstance().report("dai",bizType, "200", "true");
                } else {
                    DatalabReporter.getInstance().report("dai",bizType, "200", "false");
                }
            } else {
                DaiController.Holder.instance.start(context, true, new ArrayList<>());
                DatalabReporter.getInstance().report("dai",bizType, "201", "true");
            }
        } catch (Exception e) {
            // Exceptions inside the try are printed and not rethrown.
            e.printStackTrace();
        }
    }
}
