/*
 * Serializable ticket entry with show, cinema, codes, seats, status and a single special schedule,
 * plus its own BizType enum.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BizTicketMo implements Serializable{
    public List<String> showList;

    public String couponInstanceId;
    public String couponInstanceType;
    public String codeUrl;
    public String activityid;
    public String title;
    public String showName;
    public long showTime;
    public long showEndTime;
    public String poster;
    public String saleGoods;
    public int count;
    public List<ItemCode> codes;
    public String cinemaName;
    public String hallName;
    public boolean endorse;
    public String qrCode; //取票码
    @NotNull
    public String bizType;
    public List<String> seatList;
    public long createTime;
    public String version;
    @NotNull
    public String fullTicketStatus; // 全价提货的状态
    public String h5DetailUrl;
    public String tbOrderId;
    public long showId;
    public long expireTime;
    public String statusDes;

    public boolean hasOnlineSales; //判断是否有在线选座或售卖品权益
    /**
     * A single schedule, whereas BizOrdersMo holds a list of them.
     */
    public SpecialScheduleMo specialSchedule;

    /**
     * Unlike the other constants, POPCORN's type is "6" rather than its name, so matching it by
     * type and by name gives different results.
     */
    public enum BizType {
        ALL("ALL", "全部"),
        SEAT("SEAT", "在线选座"),
        GOUPON("GOUPON", "普通团购"),
        PRESALE("PRESALE", "预售码"),
        COUPON("COUPON", "团购券"),
        POPCORN("6", "售卖品");
        public String type;
        public String des;

        BizType(String type, String des) {
            this.type = type;
            this.des = des;
        }
    }

}
