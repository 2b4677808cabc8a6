/*
 * Serializable record of one upcoming ticket order: show, cinema and hall names, timing values,
 * seat info, several code lists, visitor card and tips objects, and a SoonTicketSaleItem for goods
 * tied to the order.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class SoonTicket implements Serializable{
    public String showName;
    public String cinemaName;
    public String cinemaId;
    /**
     * The time fields are primitive, so an absent value reads as 0 rather than null.
     */
    public long showTime;
    public int count;
    public String hallName;
    public String qrCode;
    public List<TicketGBCodeModel> standardCodeList;
    public boolean isShowOnlineSaleQrCodes;
    public int onlineSaleCount;
    public VisitorCardVO visitorCard;
    public List<String> seatInfo;
    public List<ItemCode> codes;


    public long showEndTime;
    public long createTime;
    public int birthdayFlag;
    public String tbOrderId;
    public int saleCount;
    public String fullTicketStatus;
    public int easterEggsCount;
    public String easterEggsInfo;
    public String codeUrl;
    //是否显示标准码
    public boolean showStandardQrCodeTab;
    public UserDefinedTips userDefinedTips;
    //订单相关的商卖
    public SoonTicketSaleItem soonTicketSaleItem;
}
