/*
 * Serializable record of one ticket order as plain public fields, covering payment links and
 * identifiers, schedule and seat details, ticket codes, reissue results and refund details. It
 * holds no logic, so each field keeps its Java default until something assigns it.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketOrderMo implements Serializable {
    public String aliPassId;
    public String aliPayUrl;// 待支付此url
    public String alipayOrderId;
    public int amount;
    /**
     * Held as a long, like playTime and payEndTime, while refundDate is a Date.
     */
    public long createTime;
    public String extOrderId;// 开发商订单号
    public boolean fcodeRefundable;// f码订单是否可退款
    public String hallName;
    public long id;
    public String memo;
    public String partnerCode;// 开放商编号
    public String partnerName;// 发放商名称
    public String ticketStatus;
    public String noSmsTip;// 非小猴子提示
    public String scheduleId;
    public String showId;
    public String status;// 状态
    public int seatCount;//座位数量
    public String playType;//渠道
    public String seqno;// 序列号
    public Date refundDate;// 退款日期
    public String cinemaId;
    public int oriPrice;//原始票价
    /**
     * Kept as a String, unlike the int price fields.
     */
    public String serviceFee;//服务费
    public String ticketContent;// 出票信息
    public String version;// 券的版本(standard:普通版，ale:跟随版)
    public long userId;
    public List<String> seatIdList;
    public List<String> seatList;
    public String tbOrderId;//订单号
    public List<ItemCode> codes;
    public ArrayList<SpecialScheduleMo> specialSchedules;
    //券码加密
    public String cipher;

    public String ticketMemo;

    public boolean scheduleRefundable;
    public long playTime;//场次时间。
    public long payEndTime; //支付的最后时间。

    //快捷支付
    public String quickPayment;

    public String userPhone;
    public String partnerPhone;

    //重购数据更新
    public int[] displayOrder;

    //重购券码信息
    public int resendNums;
    /**
     * Reissue outcome, paired with the resend count declared just above.
     */
    public boolean resendSuccess;

    //退款详情
    public RefundDetailMo refundDetail;
}
