/*
 * Persists and restores DatalabNotify objects as JSON strings in SharedPreferences, using one
 * private preferences file per biz type and one key per source type. Because saveNotify and
 * loadNotify share that layout, a notify saved under a given biz type and source type is read back
 * with the same pair. Failures in either direction are swallowed.
 */
package com.alibaba.emas.datalab.controller;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.emas.datalab.DatalabBizType;
import com.alibaba.emas.datalab.stage.DatalabNotify;
import com.alibaba.fastjson.JSON;

public class SpController {
    private SpController(){

    }
    /**
     * The holder's instance is built on the first getInstance call, and class initialization
     * guarantees that only one is created.
     */
    static class SpControllerHolder{
        static SpController instance = new SpController();
    }

    public static SpController getInstance() {
        return SpControllerHolder.instance;
    }

    /**
     * Returns null when context is null, when nothing is stored under sourceType, or when reading
     * or parsing throws. A null bizType fails at toString, and that exception is caught here too.
     */
    public DatalabNotify loadNotify(Context context, DatalabBizType bizType, String sourceType) {
        if (context == null) {
            return null;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(bizType.toString(), Context.MODE_PRIVATE);
            String sourceJson = sp.getString(sourceType, null);
            if (sourceJson != null) {
                DatalabNotify notify = JSON.parseObject(sourceJson, DatalabNotify.class);
                return notify;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @TargetApi(9)
    public void saveNotify(Context context, DatalabNotify notify, DatalabBizType bizType, String sourceType) {
        if (context == null) {
            return;
        }
        // Null bizType and sourceType are rejected up front, but a null notify is not, and it is
        // serialized as given.
        if (bizType==null) {
            return;
        }
        if (sourceType==null) {
            return;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(bizType.toString(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            String sourceJson = JSON.toJSONString(notify);
            editor.putString(sourceType, sourceJson);
            // apply returns before the write reaches disk, and it needs API level 9, hence the
            // TargetApi annotation.
            editor.apply();
        } catch (Exception e){
        }
    }
}
