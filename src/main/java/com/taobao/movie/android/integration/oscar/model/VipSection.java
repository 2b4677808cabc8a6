/*
 * Serializable membership benefit entry with a type, description, link schema, button text and
 * icon. isType compares vipType with a given value such as one of the TYPE_ constants.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class VipSection implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    public static String TYPE_PRIORITY_BUY = "1";   //优先购票权
    public static String TYPE_SPECIAL_BUY = "2";    //优选购票服务
    public static String TYPE_SOUVENIR_TICKET = "3";    //观影实拍票

    public String vipType;

    public String desc;

    public String schema;

    public String buttonText;

    public String icon;

    public boolean isType(String type) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, type})).booleanValue();
        }
        // TextUtils.equals tolerates null: two nulls match, and a null vipType matches no non-null
        // type.
        return TextUtils.equals(type, vipType);
    }
}
