// Stand-in for the mini-app favourites SDK's cache (no package registry serves it): the business-id
// mappings are kept in memory, by business type.
package com.alipay.mobile.aompfavorite.base.cache;

import com.alipay.mobile.aompfavorite.model.BizIdAppIdMappingModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteCacheManager {

    private static final FavoriteCacheManager INSTANCE = new FavoriteCacheManager();

    private final Map<String, List<BizIdAppIdMappingModel>> mappings = new HashMap<>();

    public static FavoriteCacheManager getInstance() {
        return INSTANCE;
    }

    /** Drops what is held in memory (the favourites of the previous account). */
    public synchronized void resetMemory(boolean withPwd) {
        mappings.clear();
    }

    public synchronized void saveBizIdAppIdMapping(String bizType, List<BizIdAppIdMappingModel> list) {
        mappings.put(bizType, new ArrayList<>(list));
    }

    public synchronized void clearBizIdAppIdMapping(String bizType) {
        mappings.remove(bizType);
    }

    public synchronized List<BizIdAppIdMappingModel> queryMapping(String bizType) {
        List<BizIdAppIdMappingModel> list = mappings.get(bizType);
        return list == null ? null : new ArrayList<>(list);
    }
}
