/*
 * Carries the result of a seat lock: order parameters, seat and show details, fees, lock timing
 * and a polling interval. mobileEquals matches phone numbers on their last four digits only, so a
 * stored number masked in the middle can still match.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class SeatLockedMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final long serialVersionUID = 7879423580559903793L;
    public SeatLockedOrderMo orderParam;//非团订单的订单参数
    public String status;
    public String applyKey;
    public String seatIds;
    public String mobile;
    /**
     * If nothing assigns them, both fees stay -1 rather than 0.
     */
    public int serviceFee = -1;
    public int cardSFee = -1;//会员卡手续费
    public int defaultLockSecond;
    public String cinemaName;
    public String hallName;
    public String showName;
    public String scheduleId;
    public String showTime;
    public String notice;// 会在下单前，显示锁座成功TIP出来
    public int seatCount;
    public short duration;
    public long timestamp;
    public long lockTime;

    public int interval = 500;//轮询间隔时间


    // 比较手机号后四位
    public boolean mobileEquals(String mobile) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, mobile});
        }
        String redundant = "****";
        // Input shorter than four characters, the length of redundant, returns false before
        // substring could throw. For example, "138" gives false, while "13812345678" checks
        // whether the stored number ends with "5678".
        if (mobile == null || mobile.length() < redundant.length()) {
            return false;
        }
        if (this.mobile == null) {
            return false;
        }
        String str = mobile.substring(mobile.length() - 4);
        return this.mobile.endsWith(str);
    }
}
