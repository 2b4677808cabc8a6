/*
 * Read-only wrapper over a parameter map in which each getter looks up one fixed key.
 */
package unnamed;

import java.util.Map;

/** The purchase page's parameters. GUESS: keys "orderId", "bizCode", "bizScene". */
public class PurchaseParams {
    private final Map<String, String> params;

    public PurchaseParams(Map<String, String> params) {
        this.params = params;
    }

    public String getOrderId() {
        // A null map and a missing key both give null, so a caller cannot tell the two apart.
        return params != null ? params.get("orderId") : null;
    }

    public String getBizCode() {
        return params != null ? params.get("bizCode") : null;
    }

    public String getBizScene() {
        return params != null ? params.get("bizScene") : null;
    }
}
