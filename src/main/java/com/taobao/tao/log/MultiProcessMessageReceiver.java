package com.taobao.tao.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;

import unnamed.LogController;
import unnamed.LogUtils;

public class MultiProcessMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        if (intent.getAction().equals("tlog_multi_process_message")) {
            Bundle bundle = intent.getExtras();
            switch (bundle.getInt("command")) {
                case 3:
                    String string = bundle.getString("data", "");
                    if (!TextUtils.isEmpty(string)) {
                        JSONObject jsonObject = JSON.parseObject(string).getJSONObject("data");
                        jsonObject.toJSONString();
                        boolean destroy = jsonObject.getBoolean("tlog_destroy");
                        boolean tlogSwitch = jsonObject.getBoolean("tlog_switch");
                        String logLevel = jsonObject.getString("tlog_level");
                        String logLevels = jsonObject.getString("tlog_module");

                        LogController tlog = TLogInitializer.getLogController();

                        if (tlog != null) {
                            if (destroy) {
                                TLogInitializer.destroy();
                                tlog.setDestroyed(true);
                                tlog.setLogOpen(false);
                            } else {
                                tlog.setDestroyed(false);
                                tlog.setLogOpen(tlogSwitch);
                                if (!TextUtils.isEmpty(logLevel)) {
                                    tlog.setLogLevel(logLevel);
                                }

                                if (!TextUtils.isEmpty(logLevels)) {
                                    tlog.setModuleLevels(LogUtils.parseModuleLevels(logLevels));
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
