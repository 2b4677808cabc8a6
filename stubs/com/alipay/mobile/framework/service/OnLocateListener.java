// Stand-in for the wallet map/LBS SDK (com.alipay.mobile.framework.service): hears the map's own location fix.
package com.alipay.mobile.framework.service;

import com.alipay.mobile.map.model.LatLonPoint;

public interface OnLocateListener {
    void onLocateSuccess(LatLonPoint latLonPoint);

    void onLocateFail();
}
