/*
 * Serializable pair of string-keyed lookups: one maps keys to notify-banner activity views and the
 * other to ExchangableCouponMo coupons; SchedulePageResponseViewMo holds it as announceMap.
 */
package com.taobao.movie.android.integration.oscar.viewmodel.response;

import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.io.Serializable;
import java.util.Map;

public class ScheduleAnnounceMap implements Serializable {
    public Map<String, SchedulePageNotifyBannerViewMo> activityMap;
    public Map<String, ExchangableCouponMo> couponMap;
}
