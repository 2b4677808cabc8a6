// Stand-in for the wallet map SDK (com.alipay.mobile.map): the map view's interface. No map renderer is part of
// this build (MapService hands out no view).
package com.alipay.mobile.map.widget;

import android.os.Bundle;

import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointEx;

public interface APMapView {
    void onCreateView(Bundle savedInstanceState);

    void onResumeView();

    void onPauseView();

    void onDestroyView();

    void onSaveInstance(Bundle outState);

    void setOnLocateListener(OnLocateListener listener);

    void setOnSearchListener(Object listener);

    void showPointEx(LatLonPointEx point, int zoom);

    void moveToLatLng(LatLonPoint point, int zoom);

    void startNavigate(double latitude, double longitude, String snippet);
}
