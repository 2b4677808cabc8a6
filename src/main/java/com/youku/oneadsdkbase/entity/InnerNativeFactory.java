/*
 * Parses ad JSON into an internal ad object, choosing the model by data version: an empty or mm
 * version builds MMAdImpl from BidInfo, and the yk version builds YKAdImpl from YKAdvItem. Any
 * other version, unusable data or a thrown error yields null, so callers must handle null.
 */
package com.youku.oneadsdkbase.entity;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.youku.oneadsdkbase.entity.mm.BidInfo;
import com.youku.oneadsdkbase.entity.mm.impl.MMAdImpl;
import com.youku.oneadsdkbase.entity.yk.YKAdvItem;
import com.youku.oneadsdkbase.entity.yk.impl.YKAdImpl;

/**
 * 内部data 创建工厂
 */
public class InnerNativeFactory {

    private static final String TAG = "InnerNativeFactory";

    private static final String VER_MM = "2.0";
    private static final String VER_YK = "1.0";

    /**
     * 按数据版本创建内部广告对象
     *
     * @param ver      jsonData 的数据版本，为空时按mm处理
     * @param jsonData 广告数据
     * @return 解析失败时返回null
     */
    @Nullable
    public static BaseInnerNativeAd createInnerNativeByVer(@Nullable String ver, String jsonData) {

        try {
            // A null ver also lands here, since TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(ver) || VER_MM.equals(ver)) {
                BidInfo bidInfo = JSON.parseObject(jsonData, BidInfo.class);
                // Rejected before construction, so MMAdImpl never receives a BidInfo without an ad
                // item.
                if (!isMMDataUsable(bidInfo)) {
                    Log.e(TAG, "mm data unusable, adItem is null, ver=" + ver);
                    return null;
                }
                bidInfo.getAdItem().getCreativeInfo();
                return new MMAdImpl(bidInfo);
            }

            if (VER_YK.equals(ver)) {
                YKAdvItem ykAdvItem = JSON.parseObject(jsonData, YKAdvItem.class);
                if (ykAdvItem == null) {
                    Log.e(TAG, "yk data unusable, advItem is null");
                    return null;
                }
                return new YKAdImpl(ykAdvItem);
            }

        } catch (Throwable e) {
            // Catches Throwable, so parse errors and errors thrown inside the constructors are
            // logged rather than propagated.
            Log.e(TAG, "createInnerNativeByVer failed, ver=" + ver, e);
        }
        // Reached by unknown versions such as "3.0" and after a caught failure.
        return null;
    }

    /**
     * 数据是否可用
     *
     * @param bidInfo 解析出的竞价数据
     * @return 数据及其adItem均不为空时可用
     */
    private static boolean isMMDataUsable(@Nullable BidInfo bidInfo) {
        if (bidInfo == null || bidInfo.getAdItem() == null) {
            return false;
        }
        return true;
    }
}
