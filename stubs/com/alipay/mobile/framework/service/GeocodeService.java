// Stand-in for the wallet LBS SDK (com.alipay.mobile.framework.service): place search and geocoding. No
// implementation is part of this build (no service is registered under this name).
package com.alipay.mobile.framework.service;

import android.content.Context;

import com.alipay.mobile.map.model.SearchPoiRequest;

public abstract class GeocodeService {
    public abstract void searchpoi(Context context, String appKey, OnPoiSearchListener listener, SearchPoiRequest request);
}
