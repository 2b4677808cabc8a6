package com.alipay.mobile.beehive.poi.api.search;

import android.content.Context;

import com.alipay.mobile.framework.service.OnPoiSearchListener;
import com.alipay.mobile.map.model.SearchPoiRequest;

/** A place search that the host registers through RVProxy (none is registered in this build). */
public interface BeehivePoiSearchProxy {
    void searchPOI(Context context, SearchPoiRequest request, OnPoiSearchListener listener);
}
