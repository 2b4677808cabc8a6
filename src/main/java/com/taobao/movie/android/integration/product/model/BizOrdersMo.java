/*
 * Order list entry, not Serializable, holding show, cinema, payment, refund, comment, seat and
 * ticket data. It also declares string-coded enums for business and order types and an annotation
 * used as a holder of comment status codes.
 */
package com.taobao.movie.android.integration.product.model;

import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;

import java.util.ArrayList;
import java.util.List;

public class BizOrdersMo {
    public String saleStatus;
    public boolean alwaysGO;
    public String tbOrderId;
    public String title;
    public String showPhoto;
    public String showName;
    public long showTime;
    public String saleGoods;
    public boolean multySaleTypeFlag;
    public String version;
    public String logoUrl;
    /**
     * Starts at -1, so an unset end time stays distinguishable from a real timestamp.
     */
    public long showEndTime = -1;//时间戳，单位 ms
    public String bizType;
    public String hallName;
    public long mainGroupTbOrderId; //多人订单时 主订单id

    public long nowTime; // 服务器端当前时间
    public long payEndTime; // 订单最晚付款时间

    public String fullTicketStatus; // 全价提货的状态

    public List<SpecialScheduleMo> specialSchedules; // 特殊排期

    public boolean endorse;

    public String expireTimeDesc;
    public String refundProgressUrl;
    public String h5DetailUrl;
    public String zeroScheduleDesc;

    public int amount;
    public int count;//有几张票
    public String dateStr;
    public long expireTime; //过期时间
    public String validPeriodDesc;
    public long itemId;


    public BizOrderPayInfo paymentInfo;

    public String ticketDetailUrl;

    public String usedStatusDesc;

    public String paySuccessJumpUrl;

    public String reservationShowDesc;
    public String reservationShowStatus;
    public String commentBtnText; //评论按钮的下发文案
    /**
     * Boxed Long, so null can mean no comment ID is present.
     */
    public Long commentId; //评论id
    public boolean hasOnlineSales; //判断是否有在线选座或售卖品权益
    public int onlineSalePrice;

    public int showType;

    public String cinemaName;
    public int unionCouponPrice;

    //影评使用字段
    public Integer cinemaEvaluateStatus; //影评状态 1待评论 2已评论 -1已过期
    public String cinemaEvaluateBtnText; //影评状态下的按钮文字
    public String orderDetailJumpUrl;

    public int deleteFlag;
    public String filmId;
    public String cinemaId;
    public String orderBizType;

    public String quickPayment;

    public TicketDetailMo.SouvenirVipItem souvenirVipItem; //纪念票标识
    public ArrayList<String> seatInfo;

    /**
     * Here every type equals its constant's name, unlike BizTicketMo.BizType, where POPCORN uses
     * "6"; values from one enum cannot be assumed to match the other.
     */
    public enum BizType {
        ALL("ALL", "全部"),
        SEAT("SEAT", "在线选座"),
        GOUPON("GOUPON", "普通团购"),
        PRESALE("PRESALE", "预售码"),
        COUPON("COUPON", "团购券"),
        POPCORN("POPCORN", "售卖品"),
        NFT("NFT", "数字藏品");
        public String type;
        public String des;

        private BizType(String type, String des) {
            this.type = type;
            this.des = des;
        }
    }

    /**
     * Order business kinds keyed by two-letter type strings.
     */
    public enum OrderBizType{
        ST("ST", "电影票"),
        RS("RS","预约放映");

        public String type;
        public String des;

        private OrderBizType(String type, String des) {
            this.type = type;
            this.des = des;
        }
    }

    public @interface CinemaCommentStatus {
        int WAIT = 1;
        int COMMENTED = 2;
        int EXPIRED = -1;
    }

}
