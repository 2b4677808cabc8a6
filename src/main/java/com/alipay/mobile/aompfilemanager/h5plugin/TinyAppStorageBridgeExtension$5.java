/*
 * Builds the same remote debugging storage snapshot as the AntKV variant, but from a tiny app's
 * encrypted SQLite cache. The helper comes from SqliteOpenHelperManager for appUserId.first and
 * second and must pass the outer initHelper before it is read. All rows are loaded with
 * queryForAll and copied into {"data": {...}}. Delivery follows the same split: the remote worker
 * or console in the inside build, H5EventHandlerService otherwise. While enableAutoCloseDB is on,
 * isHelperInUse is raised for the whole read and cleared in finally. The close tasks $1$1 and $2
 * skip a helper whose flag is set, so they leave it open mid-query.
 */
package com.alipay.mobile.aompfilemanager.h5plugin;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebulaappproxy.remotedebug.NBRemoteDebugUtils;
import com.alipay.mobile.nebulax.integration.base.api.INebulaPage;
import com.alipay.mobile.tinyappcommon.storage.EncryptOrmliteSqliteOpenHelper;
import com.alipay.mobile.tinyappcommon.storage.SqliteOpenHelperManager;
import com.alipay.mobile.tinyappcommon.storage.TinyAppCacheModel;

import java.util.List;

class TinyAppStorageBridgeExtension$5 implements Runnable {
    final /* synthetic */ App val$app;
    final /* synthetic */ Pair val$appUserId;
    final /* synthetic */ TinyAppStorageBridgeExtension this$0;
    final Page page;

    TinyAppStorageBridgeExtension$5(TinyAppStorageBridgeExtension this$0, App app, Pair pair, Page worker) {
        this.this$0 = this$0;
        this.val$app = app;
        this.val$appUserId = pair;
        this.page = worker;
    }

    @Override
    public void run() {
        // A null app or pair, or an empty first or second value, ends the run before any helper is
        // fetched.
        if (this.val$app != null && this.val$appUserId != null && !TextUtils.isEmpty((CharSequence) this.val$appUserId.first) && !TextUtils.isEmpty((CharSequence) this.val$appUserId.second)) {
            EncryptOrmliteSqliteOpenHelper helper = SqliteOpenHelperManager.getInstance(H5Utils.getContext()).getSqliteOpenHelper((String) this.val$appUserId.first, (String) this.val$appUserId.second);
            // If initHelper rejects the helper, nothing is sent and the in-use flag is never
            // touched.
            if (this.this$0.initHelper(helper, null)) {
                // The flag is raised only under auto close, matching the condition in the finally
                // block that lowers it.
                if (this.this$0.enableAutoCloseDB) {
                    helper.isHelperInUse = true;
                }
                try {
                    JSONObject data = new JSONObject();
                    List<TinyAppCacheModel> models = helper.getDao().queryForAll();
                    for (int i = 0; i < models.size(); i++) {
                        TinyAppCacheModel model = (TinyAppCacheModel) models.get(i);
                        // Rows whose key equals helper.getCurrentSizeKey() are left out. Other
                        // values are copied as stored, with no decryption step like the AntKV
                        // variant has.
                        if (!model.getKey().equals(helper.getCurrentSizeKey())) {
                            data.put(model.getKey(), model.getValue());
                        }
                    }
                    JSONObject object = new JSONObject();
                    object.put("data", (Object) data);
                    if (InsideUtils.isInside()) {
                        String realAppId = H5Utils.getString(this.val$app.getStartParams(), "appId");
                        if ((this.page instanceof INebulaPage) && NBRemoteDebugUtils.needSendToRemoteDebugOrVConsole((INebulaPage) this.page, realAppId)) {
                            NBRemoteDebugUtils.sendMsgToRemoteWorkerOrVConsole((INebulaPage) this.page, realAppId, "tinyAppRemoteDebug_storage", object.toJSONString());
                            // Both returns in the inside branch still run finally, so the in-use
                            // flag is cleared on every exit after it was set.
                            return;
                        }
                        return;
                    }
                    H5EventHandlerService serviceByInterface = (H5EventHandlerService) H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
                    if (serviceByInterface != null) {
                        Bundle bundle = new Bundle();
                        String appId = H5Utils.getString(this.val$app.getStartParams(), "appId");
                        // An underscore in the first value sends to parentAppId, otherwise to the
                        // app's own appId, as in the AntKV variant.
                        String parentAppId = !((String) this.val$appUserId.first).contains("_") ? appId : H5Utils.getString(this.val$app.getStartParams(), "parentAppId");
                        bundle.putString("appId", appId);
                        bundle.putString("remote_debug_msg", "tinyAppRemoteDebug_storage");
                        String dataToSendTinyApp = object.toJSONString();
                        bundle.putString("remote_debug_content", dataToSendTinyApp);
                        H5Log.d("TinyAppStorageBridgeExtension", "tinyAppRemoteDebug_storage content : " + dataToSendTinyApp + " " + ((String) this.val$appUserId.first));
                        serviceByInterface.sendDataToTinyProcessWithMsgType(parentAppId, bundle, 200001966);
                    }
                } catch (Exception e) {
                    // A failure in the query or in delivery is only logged, and the debugger
                    // receives nothing for this run.
                    H5Log.d("TinyAppStorageBridgeExtension", "sendStorageMsgToRemoteDebug exception " + e);
                } finally {
                    if (this.this$0.enableAutoCloseDB) {
                        helper.isHelperInUse = false;
                    }
                }
            }
        }
    }
}
