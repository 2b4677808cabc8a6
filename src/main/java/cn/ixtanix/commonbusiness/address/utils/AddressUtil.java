/*
 * Keeps a PhoneAllowableResult in SharedPrefsStore as a JSON string under one key, so
 * getCachedPhoneAllowable reads back what cachePhoneAllowable last stored. Failures in writing or
 * reading are swallowed. Each method first defers to $surgeonFlag when InstrumentAPI supports its
 * key.
 */
package cn.ixtanix.commonbusiness.address.utils;

import android.text.TextUtils;

import unnamed.SharedPrefsStore;
import cn.ixtanix.commonbusiness.address.bean.PhoneAllowableResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class AddressUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void cachePhoneAllowable(PhoneAllowableResult r) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{r});
            return;
        }
        // A serialization or store failure is ignored, and the caller gets no sign of it.
        try {
            SharedPrefsStore.putString("supported_phone_allowable", JSON.toJSONString(r));
        } catch (Exception e) {
        }
    }

    public static PhoneAllowableResult getCachedPhoneAllowable() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (PhoneAllowableResult) iSurgeon.surgeon$dispatch("2", new Object[0]);
        }
        String json = SharedPrefsStore.getString("supported_phone_allowable");
        // A second dispatch check, keyed "3" and given the string already read, can take over the
        // parsing step.
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "3")) {
            return (PhoneAllowableResult) iSurgeon2.surgeon$dispatch("3", new Object[]{json});
        }
        PhoneAllowableResult result = null;
        // A missing or empty string and JSON that fails to parse both give null.
        if (!TextUtils.isEmpty(json)) {
            try {
                result = JSON.parseObject(json, PhoneAllowableResult.class);
            } catch (Exception e) {
            }
        }
        return result;
    }
}
