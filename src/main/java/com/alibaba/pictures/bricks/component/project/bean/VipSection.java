/*
 * Serializable data for a VIP section, carrying button text, schema, icon and description strings
 * plus a vipType code that isType compares with a given value, such as one of the three TYPE_
 * string codes.
 */
package com.alibaba.pictures.bricks.component.project.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class VipSection implements Serializable {

    private static transient ISurgeon $surgeonFlag;

    public String buttonText;
    public String schema;
    public String icon;
    public String vipType;
    public String desc;

    public static String TYPE_PRIORITY_BUY = "1";
    public static String TYPE_SPECIAL_BUY = "2";
    public static String TYPE_SOUVENIR_TICKET = "3";

    public boolean isType(String value) {
        ISurgeon surgeon = $surgeonFlag;
        // Hot-patch hook: a patched implementation takes over when installed
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, value});
        }
        // TextUtils.equals treats two nulls as equal, so isType(null) returns true when vipType is
        // unset.
        return TextUtils.equals(value, vipType);
    }

}
