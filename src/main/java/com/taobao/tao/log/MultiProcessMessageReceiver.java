/*
 * Applies log-control commands that are broadcast between processes. Only the action
 * "tlog_multi_process_message" with command 3 acts: it parses the JSON string in the "data" extra,
 * reads its inner "data" object, and passes the destroy flag, switch and level to the controller
 * that TLogInitializer returns.
 */
package com.taobao.tao.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;

public class MultiProcessMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (intent.getAction().equals("tlog_multi_process_message")) {
            Bundle bundle = intent.getExtras();
            switch (bundle.getInt("command")) {
                case 3:
                    // A missing extra defaults to the empty string, which the check below skips.
                    String string = bundle.getString("data", "");
                    if (!TextUtils.isEmpty(string)) {
                        // Fields sit one level down, as in
                        // {"data":{"tlog_switch":true,"tlog_level":"..."}}. getBooleanValue
                        // returns false for absent keys.
                        JSONObject jsonObject = JSON.parseObject(string).getJSONObject("data");
                        jsonObject.toJSONString();
                        boolean destroy = jsonObject.getBooleanValue("tlog_destroy");
                        boolean tlogSwitch = jsonObject.getBooleanValue("tlog_switch");
                        String logLevel = jsonObject.getString("tlog_level");
                        String logLevels = jsonObject.getString("tlog_module");

                        // The controller keeps the switch, the destroyed mark and one level; it holds
                        // no per-module levels, so "tlog_module" (logLevels) sets nothing.
                        ITLogController tlog = TLogInitializer.getController();

                        if (tlog != null) {
                            // Destroy takes precedence: b gets true and a gets false, and
                            // tlog_switch and tlog_level are ignored. Otherwise b gets false and a
                            // gets the switch value.
                            if (destroy) {
                                tlog.b(true);
                                tlog.a(false);
                            } else {
                                tlog.b(false);
                                tlog.a(tlogSwitch);
                                // An empty or missing level leaves c uncalled, so the level
                                // already set stays.
                                if (!TextUtils.isEmpty(logLevel)) {
                                    tlog.c(logLevel);
                                }
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

}
