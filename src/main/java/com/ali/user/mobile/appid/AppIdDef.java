/*
 * Holds one process-wide app id choice. setAppId stores an enum constant in a static field, and
 * currentAppId turns it into its string through a map keyed by the enum ordinal. The static block
 * fills that map once.
 */
package com.ali.user.mobile.appid;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;

import java.util.HashMap;
import java.util.Map;

/**
 * AppId definition
 *
 */
@SuppressLint("UseSparseArrays")
public class AppIdDef {

    /**
     * The appid is set to taobao by default.
     */
    private static AppIdIndex DEFAULT_INDEX = AppIdIndex.TAOBAO_INDEX;

    /**
     * Ordinals are the keys of appIdMap, so a new constant needs a matching put in the static
     * block, or currentAppId returns null for it.
     */
    public enum AppIdIndex{
        ALIPAY_MOBILEAPP_INDEX,
        ALIPAY_MOBILECASHIER_INDEX,
        TAOBAO_INDEX,
        LAIWANG_INDEX;
    }

    public static final String APPID_ALIPAY_MOBILEAPP = "ALIPAY_MOBILEAPP";
    public static final String APPID_ALIPAY_MOBILECASHIER = "ALIPAY_MOBILECASHIER";
    public static final String APPID_TAOBAO = "TAOBAO";
    public static final String APPID_LAIWANG = "LAIWANG";

    private static final Map<Integer, String> appIdMap = new HashMap<Integer, String>();

    static{
        appIdMap.put(AppIdIndex.ALIPAY_MOBILEAPP_INDEX.ordinal(), APPID_ALIPAY_MOBILEAPP);
        appIdMap.put(AppIdIndex.ALIPAY_MOBILECASHIER_INDEX.ordinal(), APPID_ALIPAY_MOBILECASHIER);
        appIdMap.put(AppIdIndex.TAOBAO_INDEX.ordinal(), APPID_TAOBAO);
        appIdMap.put(AppIdIndex.LAIWANG_INDEX.ordinal(), APPID_LAIWANG);
    }


    /**
     * Passing null makes later currentAppId calls throw, since ordinal is called on the stored
     * value.
     */
    public static void setAppId(AppIdIndex appId) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        DEFAULT_INDEX = appId;
    }

    public static String currentAppId(){
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        return appIdMap.get(DEFAULT_INDEX.ordinal());
    }
}
