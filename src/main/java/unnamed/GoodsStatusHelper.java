package unnamed;

import java.util.Map;

/** Texts of orders and refunds, looked up by key in the maps that the server sends. */
public class GoodsStatusHelper {

    private static String lookup(Map<String, String> map, String key) {
        return map == null ? null : map.get(key);
    }

    /** An entry of a refund's description map, or null. */
    public static String getRefundDesc(Map<String, String> refundDescMap, String key) {
        return lookup(refundDescMap, key);
    }

    public static String getValue(Map<String, String> map, String key) {
        return lookup(map, key);
    }

    /** An entry of a rebate instruction module, or null. */
    public static String getModuleValue(Map<String, String> module, String key) {
        return lookup(module, key);
    }
}
