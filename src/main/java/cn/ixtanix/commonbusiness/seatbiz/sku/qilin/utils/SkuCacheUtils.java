package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.utils;

import android.text.TextUtils;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuSaveInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy;

/**
 * The ticket tier (perform, price, count) the user preselected for a project, kept in the local
 * key-value store per project id, and whether the project page changed it since the user last
 * saw it.
 */
public final class SkuCacheUtils {

    private static final String KEY_SKU = "sku_save_info_";
    private static final String KEY_SKU_UPDATED = "sku_save_info_updated_";

    private SkuCacheUtils() {
    }

    /** The preselected tier of the project, or null when none is saved or it cannot be read. */
    public static SkuSaveInfo getSku(long itemId) {
        String json = LocalKVProxy.getInstance().getString(KEY_SKU + itemId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, SkuSaveInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveSku(long itemId, SkuSaveInfo skuSaveInfo) {
        LocalKVProxy.getInstance().putString(KEY_SKU + itemId, JSON.toJSONString(skuSaveInfo));
    }

    public static void removeSku(long itemId) {
        LocalKVProxy.getInstance().removeKey(KEY_SKU + itemId);
        LocalKVProxy.getInstance().removeKey(KEY_SKU_UPDATED + itemId);
    }

    /** Marks the saved tier as changed by the project page (e.g. its count was cut to the limit). */
    public static void setSkuUpdated(long itemId, boolean updated) {
        LocalKVProxy.getInstance().putBoolean(KEY_SKU_UPDATED + itemId, updated);
    }
}
