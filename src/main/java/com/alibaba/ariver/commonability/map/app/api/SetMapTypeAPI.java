package com.alibaba.ariver.commonability.map.app.api;

import com.alibaba.ariver.commonability.map.app.bridge.H5JsCallback;
import com.alibaba.ariver.commonability.map.app.ui.H5MapContainer;
import com.alibaba.ariver.commonability.map.sdk.api.RVAMap;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

public class SetMapTypeAPI extends H5MapAPI {

    public static final int MAP_TYPE_NORMAL = 0;

    public static final int MAP_TYPE_SATELLITE = 1;

    public static final int MAP_TYPE_NIGHT = 2;

    public static final int MAP_TYPE_NAVI = 3;

    public static final int MAP_TYPE_BUS = 4;

    @Override
    public void call(H5MapContainer container, JSONObject params, H5JsCallback callback) {
        // The -1 default marks a missing mapType. Any other integer, even one outside 0 to 4, is
        // accepted here.
        int mapType = JSONUtils.getInt(params, "mapType", -1);
        if (mapType == -1) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        RVAMap map = container.getMap();
        if (map == null) {
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        // While a custom map style is rendered, a type change is refused so it does not override
        // that style.
        if (container.renderController.hasRenderedCustomMapStyle()) {
            RVLogger.d("RVEmbedMapView", "setMapType when customMapStyle rendered");
            callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
            return;
        }

        setMapType(map, mapType);
        // save mapType
        container.renderController.getMapData().mapType = mapType;
        container.renderController.invalidateMapData();
        callback.sendSuccess();
    }

    public static void setMapType(RVAMap map, int mapType) {
        // Normal is the fallback, so code 0 or an unknown code such as 7 both end up as the SDK
        // normal type for this map.
        int type = RVAMap.MAP_TYPE_NORMAL(map);
        if (mapType == MAP_TYPE_SATELLITE) {
            type = RVAMap.MAP_TYPE_SATELLITE(map);
        } else if (mapType == MAP_TYPE_NIGHT) {
            type = RVAMap.MAP_TYPE_NIGHT(map);
        } else if (mapType == MAP_TYPE_NAVI) {
            type = RVAMap.MAP_TYPE_NAVI(map);
        } else if (mapType == MAP_TYPE_BUS) {
            type = RVAMap.MAP_TYPE_BUS(map);
        }
        map.setMapType(type);
    }

}
