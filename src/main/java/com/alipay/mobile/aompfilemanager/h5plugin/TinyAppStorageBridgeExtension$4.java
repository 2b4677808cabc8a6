/*
 * Reads all entries of a tiny app's AntKV store, decrypts them and sends them to remote debugging
 * as a storage snapshot shaped {"data": {...}}. The outer getAntKV finds the store from an MD5 tag
 * of appUserId.first joined with appUserId.second. In the inside build, the snapshot goes to the
 * page's remote worker or console. Otherwise it goes through H5EventHandlerService to a tiny
 * process chosen by app id.
 */
package com.alipay.mobile.aompfilemanager.h5plugin;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.encryption.AlipaySecurityEncryptor;
import com.alipay.mobile.antkv.AntKV;
import com.alipay.mobile.common.utils.MD5Util;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulaappproxy.remotedebug.NBRemoteDebugUtils;
import com.alipay.mobile.nebulax.integration.base.api.INebulaPage;

class TinyAppStorageBridgeExtension$4 implements Runnable {
    final /* synthetic */ App val$app;
    final /* synthetic */ Pair val$appUserId;
    final /* synthetic */ TinyAppStorageBridgeExtension this$0;
    final Page page;

    TinyAppStorageBridgeExtension$4(TinyAppStorageBridgeExtension this$0, App app, Pair pair, Page worker) {
        this.this$0 = this$0;
        this.val$app = app;
        this.val$appUserId = pair;
        this.page = worker;
    }

    @Override
    public void run() {
        // A null app or pair, or an empty first or second value, ends the run with nothing read or
        // sent.
        if (this.val$app != null && this.val$appUserId != null && !TextUtils.isEmpty((CharSequence) this.val$appUserId.first) && !TextUtils.isEmpty((CharSequence) this.val$appUserId.second)) {
            // The tag hashes the two strings joined with no separator, e.g. first "abc" and second
            // "42" hash "abc42". Building it any other way looks up a different store.
            String tag = MD5Util.getMD5String(((String) this.val$appUserId.first) + ((String) this.val$appUserId.second));
            AntKV antKV = this.this$0.getAntKV(tag);
            String[] keys = antKV.allKeys();
            JSONObject data = new JSONObject();
            if (keys != null && keys.length > 0) {
                for (String key : keys) {
                    // A missing value defaults to an empty string before decryption. A null or
                    // empty key array leaves data as {}.
                    data.put(key, AlipaySecurityEncryptor.decryptString(antKV.getString(key, "")));
                }
            }
            JSONObject object = new JSONObject();
            object.put("data", (Object) data);
            if (InsideUtils.isInside()) {
                String realAppId = H5Utils.getString(this.val$app.getStartParams(), "appId");
                // Only an INebulaPage that needs forwarding gets the message. The inside branch
                // returns either way and never falls back to the event service.
                if ((this.page instanceof INebulaPage) && NBRemoteDebugUtils.needSendToRemoteDebugOrVConsole((INebulaPage) this.page, realAppId)) {
                    NBRemoteDebugUtils.sendMsgToRemoteWorkerOrVConsole((INebulaPage) this.page, realAppId, "tinyAppRemoteDebug_storage", object.toJSONString());
                    return;
                }
                return;
            }
            H5EventHandlerService serviceByInterface = (H5EventHandlerService) H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
            if (serviceByInterface != null) {
                Bundle bundle = new Bundle();
                String appId = H5Utils.getString(this.val$app.getStartParams(), "appId");
                // A first value containing an underscore, e.g. "abc_1", sends to parentAppId from
                // the start params. Otherwise the app's own appId is the target process.
                String parentAppId = !((String) this.val$appUserId.first).contains("_") ? appId : H5Utils.getString(this.val$app.getStartParams(), "parentAppId");
                bundle.putString("appId", appId);
                bundle.putString("remote_debug_msg", "tinyAppRemoteDebug_storage");
                String dataToSendTinyApp = object.toJSONString();
                bundle.putString("remote_debug_content", dataToSendTinyApp);
                H5Log.d("TinyAppStorageBridgeExtension", "tinyAppRemoteDebug_storage content : " + dataToSendTinyApp + " " + ((String) this.val$appUserId.first));
                // If no event service is found, the snapshot is dropped without a log.
                serviceByInterface.sendDataToTinyProcessWithMsgType(parentAppId, bundle, 200001966);
            }
        }
    }
}
