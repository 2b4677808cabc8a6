package unnamed;

import android.app.Activity;

import java.util.Map;

/**
 * A purchase request of an order (order id, biz code and scene, page parameters). The purchase service is not part
 * of this build: executing it sends nothing, so nothing is bought or paid.
 */
public class PurchasePayData {
    private Activity activity;
    private String orderId;
    private String bizCode;
    private String bizScene;
    private Map<String, String> params;
    private PurchaseTracker tracker;

    public PurchasePayData init(Activity activity, String orderId, String bizCode, String bizScene,
                                Map<String, String> params, PurchaseTracker tracker) {
        this.activity = activity;
        this.orderId = orderId;
        this.bizCode = bizCode;
        this.bizScene = bizScene;
        this.params = params;
        this.tracker = tracker;
        return this;
    }

    public void execute() {
    }

    public void destroy() {
        activity = null;
        tracker = null;
    }
}
