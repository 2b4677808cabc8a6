/*
 * Serializable city entry of a wish IP with names, codes, a target id, a schema and two status
 * flags. The type field alone decides both whether tapping opens the schema and whether the city
 * counts as selling: both checks are true only for "1".
 */
package com.alibaba.pictures.bricks.component.discover.bean;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class WishCityStation implements Serializable {
    /**
     * When set and supporting a method's key, this hook takes over that call and the body below is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public String cityName;
    public String cityCode;
    public String tag;
    public String type;

    public String targetId;

    public String schema;

    // 想看状态
    public boolean wishStatus;
    // 想去状态
    public  boolean wantStatus;

    /**
     * Link back to the owning WishIPBean; WishIPBean.getCityList sets it, and it stays null until
     * then.
     */
    public WishIPBean temp;

    public boolean shouldNav2Schema() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // 类型为 1 时打开 schema
        return TextUtils.equals("1", type);
    }

    public boolean isTypeSelling() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Same test as shouldNav2Schema, so the two always agree; a null type gives false.
        return TextUtils.equals("1", type);
    }

}
