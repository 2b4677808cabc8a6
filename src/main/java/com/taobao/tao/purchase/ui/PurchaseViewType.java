package com.taobao.tao.purchase.ui;

/** The kinds of rows of the purchase page; the index of a kind is its list view type. */
public enum PurchaseViewType {
    UNKNOWN,
    ACTIVITY,
    ADDRESS,
    BRIDGE,
    CASCADE,
    DATEPICKER,
    DELIVERY_METHOD,
    EXPAND,
    INPUT,
    INSTALLMENT,
    INVALID_GROUP,
    ITEM_INFO,
    LABEL,
    LINE,
    MULTISELECT,
    ORDER_GROUP,
    ORDER_INFO,
    ORDER_PAY,
    QUANTITY,
    SELECT,
    TABLE,
    TERMS,
    TIPS,
    TOGGLE;

    public int getIndex() {
        return ordinal();
    }

    public static int size() {
        return values().length;
    }

    /** The kind of an index; UNKNOWN for an index out of range. */
    public static PurchaseViewType getPurchaseViewTypeByIndex(int index) {
        PurchaseViewType[] types = values();
        return index >= 0 && index < types.length ? types[index] : UNKNOWN;
    }
}
