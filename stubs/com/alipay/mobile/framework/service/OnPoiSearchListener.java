// Stand-in for the wallet LBS SDK (com.alipay.mobile.framework.service): hears a place search's result.
package com.alipay.mobile.framework.service;

import com.alipay.mobile.map.model.geocode.PoiItem;

import java.util.List;

public interface OnPoiSearchListener {
    void onPoiSearched(List<PoiItem> pois, int pageNo, int pageSize);
}
