/*
 * Answers an event that asks which bank apps are installed. It reads a notify name and an ebanks
 * array from the event parameters, and gives each entry an install status. The status comes from
 * the package manager's record for the entry's pkgName, compared with the entry's version. The
 * result is posted on the event bus under the msp_notify_tpl topic and also returned as a JSON
 * string.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.mobile.beehive.eventbus.EventBusManager;

public class CheckEbankStore extends LocalEventStore {
    public CheckEbankStore(int bizId) {
        super(bizId);
    }

    @Override
    @Nullable
    public String onMspAction(EventAction eventAction, EventAction.MspEvent mspEvent) {
        LogUtil.record(1, "CheckEbankStore:onMspAction", "time:"
                + System.currentTimeMillis());
        JSONObject actionParams = mspEvent.getActionParamsJson();
        String notifyName = actionParams.getString("notifyName");
        JSONArray ebanks = actionParams.getJSONArray("ebanks");

        JSONArray result = getMultiPackageStatus(ebanks);

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("notifyName", notifyName);
        // The status array is stored as a JSON string, not as a nested array, so readers of this
        // object must parse it again.
        jsonObject.put("ebanks", result.toString());

        EventBusManager.getInstance().post(jsonObject, "msp_notify_tpl");

        LogUtil.record(1, "CheckEbankStore:onDialogAction", "nativeProc"
                + System.currentTimeMillis());

        return jsonObject.toString();
    }

    /**
     * Returns a copy of each input entry with a status field added, in input order; a null array
     * gives an empty result.
     */
    private JSONArray getMultiPackageStatus(JSONArray ebanks) {
        JSONArray result = new JSONArray();

        if (ebanks != null) {
            for (int i = 0; i < ebanks.size(); i++) {
                JSONObject object = ebanks.getJSONObject(i);

                PackageInfo packageInfo = null;

                try {
                    if (mContext != null) {
                        // getPackageInfo throws when the package is absent, and the catch leaves
                        // packageInfo null. Such an entry is reported as notInstall, as it is when
                        // no context is set.
                        packageInfo = mContext.getPackageManager().getPackageInfo(object.getString("pkgName"), PackageManager.GET_SIGNATURES);
                    } else {
                        LogUtil.record(4, "CheckEbankStore:getMultiPackageStatus", "context == null");
                    }
                } catch (Throwable e) {
                    LogUtil.printExceptionStackTrace(e);
                }

                String status;
                // Example: an installed versionCode of 50 against a required version of 60 gives
                // lowVersion, and 60 or more gives ok. A missing version reads as 0, so any
                // installed app is ok.
                if (packageInfo == null) {
                    status = "notInstall";
                } else if (packageInfo.versionCode < object.getIntValue("version")) {
                    status = "lowVersion";
                } else {
                    status = "ok";
                }

                JSONObject appObject;

                try {
                    appObject = JSON.parseObject(object.toString());
                } catch (Exception e) {
                    LogUtil.printExceptionStackTrace(e);
                    appObject = null;
                }

                if (appObject == null) {
                    appObject = new JSONObject();
                }
                appObject.put("status", status);
                result.add(appObject);
            }
        }
        return result;
    }
}
