package com.taobao.wireless.trade.mbuy.sdk.co;

/** The kind of a component, read from the "type" key of its JSON. */
public enum ComponentType {
    DYNAMIC("dynamic"),
    LABEL("label"),
    INPUT("input"),
    SELECT("select"),
    TOGGLE("toggle"),
    MULTISELECT("multiselect"),
    TABLE("table"),
    TIPS("tips"),
    DATEPICKER("datepicker"),
    CASCADE("cascade"),
    BRIDGE("bridge"),
    FLOATTIPS("floattips"),
    LINE("line"),
    EXPAND("expand"),
    BIZ("biz"),
    SYNTHETIC("synthetic");

    public final String desc;

    ComponentType(String desc) {
        this.desc = desc;
    }

    /** The type whose desc is given; null for any other text. */
    public static ComponentType getComponentTypeByDesc(String desc) {
        for (ComponentType type : values()) {
            if (type.desc.equals(desc)) {
                return type;
            }
        }
        return null;
    }
}
