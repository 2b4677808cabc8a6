package com.alipay.mobile.common.lbs;

import android.content.Context;

/**
 * A location lookup whose results carry region fields as well as coordinates.
 */
public interface  LBSLocationManager {
    /**
     * 获取LBS位置信息
     * 在位置信息改变时会通过listener通知
     * @param context
     * @param l
     */
    void requestLocationUpdates(Context context,//android 环境
                                LBSLocationListener l//接收定位变化的 Listenenr
    );

    /**
     * 停止接收位置信息
     * @param context
     * @param l
     */
    void removeUpdates(Context context,LBSLocationListener l);

    /**
     * 获取最近一次的位置信息
     * @param context
     * @return
     */
    LBSLocation getLastKnownLocation(Context context);
}
