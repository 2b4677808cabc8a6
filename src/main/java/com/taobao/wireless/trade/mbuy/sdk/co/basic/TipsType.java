package com.taobao.wireless.trade.mbuy.sdk.co.basic;

/** How a tips component's "resource" is shown: an address, inline HTML, or an image address. */
public enum TipsType {
    URL("url"),
    HTML("html"),
    IMG("img");

    public final String desc;

    TipsType(String desc) {
        this.desc = desc;
    }

    /** The type whose desc is given; null for any other text. */
    public static TipsType getTipsTypeByDesc(String desc) {
        for (TipsType type : values()) {
            if (type.desc.equals(desc)) {
                return type;
            }
        }
        return null;
    }
}
