package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.protocol.IBehavix;

/**
 * The app's local computing service. The on-device computing engine is not part of this app, so
 * calculateItem computes nothing and getItemData has no result (null).
 */
public final class CornerstoneServiceImpl implements IBehavix {

    @Override
    public void calculateItem(String itemId, JSONObject data) {
    }

    @Override
    public <T> T getItemData(String itemId, JSONObject data) {
        return null;
    }
}
