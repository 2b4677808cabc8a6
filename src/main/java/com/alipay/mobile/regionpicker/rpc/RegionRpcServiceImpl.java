/*
 * Implements RegionRpcService by asking RegionRpcData for a region model and returning its
 * regionList, or null when no model comes back. tryLoadRegion passes the caller's flag through
 * unchanged; loadRegion needs only the context.
 */
package com.alipay.mobile.regionpicker.rpc;

import android.content.Context;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.regionpicker.api.RegionRpcService;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class RegionRpcServiceImpl implements RegionRpcService {
    @Override
    public JSONArray tryLoadRegion(Context context, AtomicBoolean networkLink) {
        RegionCacheData.RegionChinaModel model = RegionRpcData.tryLoadRegionModel(context, networkLink);
        return model != null ? model.regionList : null;
    }

    @Override
    public JSONArray loadRegion(Context context) {
        RegionCacheData.RegionChinaModel model = RegionRpcData.loadRegionModel(context);
        return model != null ? model.regionList : null;
    }
}
