package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * Reads fields of a page item's data.
 */
public final class ItemValueUtil {

    private ItemValueUtil() {
    }

    /**
     * The item data's value for key as a string; null when the item, its data or the key is
     * missing.
     */
    public static String getString(GenericItem<? extends ItemValue> item, String key) {
        if (item == null || item.getProperty() == null) {
            return null;
        }
        JSONObject data = item.getProperty().getData();
        return data == null ? null : data.getString(key);
    }
}
