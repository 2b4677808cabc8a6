package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.protocol.IBehavix;

/**
 * The local computing service (IBehavix) of the cornerstone layer: every call goes to the service
 * the app installs at start. Without one, nothing is computed and reads give null.
 */
public final class CornerstoneServiceProxy extends ServiceProxy<IBehavix> implements IBehavix {

    public static final CornerstoneServiceProxy INSTANCE = new CornerstoneServiceProxy();

    private CornerstoneServiceProxy() {
    }

    @Override
    public void calculateItem(String itemId, JSONObject data) {
        IBehavix service = getService();
        if (service != null) {
            service.calculateItem(itemId, data);
        }
    }

    @Override
    public <T> T getItemData(String itemId, JSONObject data) {
        IBehavix service = getService();
        return service == null ? null : service.<T>getItemData(itemId, data);
    }
}
