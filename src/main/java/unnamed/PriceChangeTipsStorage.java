package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuSaveInfo;

import com.google.gson.Gson;

/**
 * The sku a user chose for an item (show) id, kept across launches, and a flag per item id that
 * says the price has changed since, so that the tip about it is shown.
 */
public final class PriceChangeTipsStorage {

    private static final String PREFS_NAME = "sku_save_info";
    private static final String SKU_PREFIX = "sku_";
    private static final String FLAG_PREFIX = "price_change_";

    private static final Gson GSON = new Gson();

    private PriceChangeTipsStorage() {
    }

    private static SharedPreferences prefs() {
        return AppContext2.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The saved sku of the item, or null. */
    public static SkuSaveInfo getSku(long itemId) {
        String json = prefs().getString(SKU_PREFIX + itemId, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, SkuSaveInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static SkuSaveInfo find(long itemId) {
        return getSku(itemId);
    }

    public static SkuSaveInfo get(long itemId) {
        return getSku(itemId);
    }

    public static SkuSaveInfo getSaveInfo(long itemId) {
        return getSku(itemId);
    }

    public static SkuSaveInfo getSkuSaveInfo(long itemId) {
        return getSku(itemId);
    }

    public static SkuSaveInfo load(long itemId) {
        return getSku(itemId);
    }

    public static void saveSku(long itemId, SkuSaveInfo info) {
        if (info == null) {
            removeSku(itemId);
            return;
        }
        prefs().edit().putString(SKU_PREFIX + itemId, GSON.toJson(info)).apply();
    }

    public static void updateSkuSaveInfo(long itemId, SkuSaveInfo info) {
        saveSku(itemId, info);
    }

    /** Forgets the sku and the price-change flag of the item. */
    public static void removeSku(long itemId) {
        prefs().edit().remove(SKU_PREFIX + itemId).remove(FLAG_PREFIX + itemId).apply();
    }

    public static void setPriceChangeFlag(long itemId, boolean changed) {
        prefs().edit().putBoolean(FLAG_PREFIX + itemId, changed).apply();
    }

    public static boolean isMarked(long itemId) {
        return prefs().getBoolean(FLAG_PREFIX + itemId, false);
    }

    public static void setMarked(long itemId, boolean changed) {
        setPriceChangeFlag(itemId, changed);
    }
}
