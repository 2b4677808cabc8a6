/*
 * Answers the ACCS SDK's IAppReceiver callbacks. The lifecycle and data callbacks only log through
 * AccsLogger, while getService and getAllServices resolve ACCS service ids to receiving class
 * names from one static table. The table maps "motu-remote" to AccsTLogService and the agoo ids to
 * AgooService; the other entries give class names as strings. When $ipChange holds an IpChange,
 * each method forwards its call to it and skips its own body.
 */
package com.taobao.movie.android.sdk.infrastructure.accs;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.accs.IAppReceiver;

import org.android.agoo.accs.AgooService;

import java.util.HashMap;
import java.util.Map;

public class AccsAppReceiver implements IAppReceiver {
    public static transient volatile IpChange $ipChange;
    private static final String TAG = AccsAppReceiver.class.getSimpleName();

    /**
     * Built once by double-brace initialization, which fills an anonymous HashMap subclass in its
     * instance initializer; keys are service ids, values are fully qualified class names, nine
     * entries in all.
     */
    private static final Map<String, String> SERVICES = new HashMap<String, String>() {
        {

            put("motu-remote", AccsTLogService.class.getName());

            // agoo 需要的服务
            put("agooSend", AgooService.class.getName());
            put("agooAck", AgooService.class.getName());
            put("agooTokenReport", AgooService.class.getName());

            put("powermsg", "com.taobao.tao.messagekit.base.AccsReceiverService");
            put("pmmonitor", "com.taobao.taobao.powermsg.taobao.mkt.AccsReceiverService");
            put("tfmovie-accs", "com.taobao.movie.android.common.redpoint.MoiveAccsService");
            put("tfchat-accs", "com.taobao.movie.android.common.redpoint.ChatAccsService");
            put("orange", "com.taobao.orange.accssupport.OrangeAccsService");
        }
    };

    @Override
    public void onData(String s, String s1, byte[] bytes) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onData.(Ljava/lang/String;Ljava/lang/String;[B)V", new Object[]{this, s, s1, bytes});
        } else {
            // Logs only the two string arguments; the byte payload is not read.
            AccsLogger.log("onData:" + s + ";" + s1);
        }
    }

    @Override
    public void onBindApp(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onBindApp.(I)V", new Object[]{this, new Integer(i)});
        } else {
            AccsLogger.log("onBindApp: i=" + i);
        }
    }

    @Override
    public void onUnbindApp(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onUnbindApp.(I)V", new Object[]{this, new Integer(i)});
        } else {
            AccsLogger.log("onUnbindApp: i=" + i);
        }
    }

    @Override
    public void onBindUser(String s, int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onBindUser.(Ljava/lang/String;I)V", new Object[]{this, s, new Integer(i)});
        } else {
            AccsLogger.log("onBindUser: s=" + s + ",i=" + i);
        }
    }

    @Override
    public void onUnbindUser(int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onUnbindUser.(I)V", new Object[]{this, new Integer(i)});
        } else {
            AccsLogger.log("onUnbindUser: i=" + i);
        }
    }

    @Override
    public void onSendData(String s, int i) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onSendData.(Ljava/lang/String;I)V", new Object[]{this, s, new Integer(i)});
        } else {
            AccsLogger.log("onSendData: s=" + s + ",i=" + i);
        }
    }

    @Override
    public String getService(String s) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (String) ipChange.ipc$dispatch("getService.(Ljava/lang/String;)Ljava/lang/String;", new Object[]{this, s});
        } else {
            // Never returns null: "orange" gives its class name, while an unknown id such as
            // "unknown" gives "".
            String serviceName = SERVICES.get(s);
            if (TextUtils.isEmpty(serviceName)) {
                serviceName = "";
            }
            return serviceName;
        }
    }

    @Override
    public Map<String, String> getAllServices() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            return (Map) ipChange.ipc$dispatch("getAllServices.()Ljava/util/Map;", new Object[]{this});
        }
        // Returns the shared static map itself, so a change made through the result changes what
        // later getService calls return.
        return SERVICES;
    }
}
