/*
 * Serializable field holder describing a seat order request; it has no methods.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class SeatLockedOrderMo implements Serializable {
    public String scheduleId;
    public String seatInfo;
    public String mobile;
    public String[] coupons;  //可能没有对应支付流程需要传递这个参数
    public String[] presaleCodes;
    /**
     * Nothing here keeps this count in step with seatNames.
     */
    public int seatCount;
    public long[] activityIds;
    public String[] seatExtIds;
    public String seatNames;// 座位名称（A排2列,A排4列）
}
