package com.taobao.wireless.trade.mbuy.sdk.co;

/** The business role of a component, read from the "tag" key of its JSON. */
public enum ComponentTag {
    UNKNOWN("unknown"),
    ROOT("root"),
    ADDRESS("address"),
    ORDER_GROUP("orderGroup"),
    ORDER_BOND("orderBond"),
    ORDER("order"),
    ORDER_INFO("orderInfo"),
    ORDER_PAY("orderPay"),
    ITEM("item"),
    ITEM_INFO("itemInfo"),
    QUANTITY("quantity"),
    ITEM_PAY("itemPay"),
    DELIVERY_METHOD("deliveryMethod"),
    INVALID_GROUP("invalidGroup"),
    TERMS("terms"),
    REAL_PAY("realPay"),
    SUBMIT_ORDER("submitOrder"),
    ACTIVITY("activity"),
    INSTALLMENT("installment"),
    SERVICE_ADDRESS("serviceAddress"),
    TAX_INFO("taxInfo");

    public final String desc;
    /** Slot of this tag in per-tag arrays sized by {@link #size()}. */
    public final int index;

    ComponentTag(String desc) {
        this.desc = desc;
        this.index = ordinal();
    }

    public static int size() {
        return values().length;
    }

    /** The tag whose desc is given; UNKNOWN for any other text or null. */
    public static ComponentTag getComponentTagByDesc(String desc) {
        for (ComponentTag tag : values()) {
            if (tag.desc.equals(desc)) {
                return tag;
            }
        }
        return UNKNOWN;
    }
}
