// Stand-in for the mini-app favourites SDK's RPC calls (no package registry serves it): the
// mini-app centre is not reachable, so every call fails (no response data).
package com.alipay.mobile.aompfavorite.base.rpc;

import com.alipay.mobile.aompfavorite.common.FavoriteResponse;
import com.alipay.mobile.aompfavorite.model.BizIdAppIdMappingModel;

import java.util.List;

public class MiniAppCenterRpc {

    public static FavoriteResponse queryBizIdAppIdMapping(List<String> bizIds, String bizType, boolean fromCache, String query) {
        return new FavoriteResponse();
    }

    public static List<BizIdAppIdMappingModel> queryBizIdAppIdPrehotList(String bizType) {
        return null;
    }
}
