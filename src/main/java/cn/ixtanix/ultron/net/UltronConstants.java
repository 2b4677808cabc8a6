/*
 * Shared constants: two component type strings, and a purchase_from key whose int values 1 and 2
 * are named for cart and detail.
 */
package cn.ixtanix.ultron.net;

public interface UltronConstants {
    public static final String COMPONENT_PAYTYPE_TYPE = "native$null$dmpaytype";
    public static final String COMPONENT_VIEWER_TYPE = "native$null$dmviewer";
    public static final String PURCHASE_FROM = "purchase_from";
    public static final int PURCHASE_FROM_CART = 1;
    public static final int PURCHASE_FROM_DETAIL = 2;
}
