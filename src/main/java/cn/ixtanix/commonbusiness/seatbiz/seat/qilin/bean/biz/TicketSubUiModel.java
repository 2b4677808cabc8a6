package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz;

import java.io.Serializable;

/** One line of a price-detail module: the ticket tier, how many, and the amount. */
public class TicketSubUiModel implements Serializable {

    public String skuName;
    public String count;
    /** Amount in fen. */
    public String amount;
    /** Amount as shown, e.g. "¥760元". */
    public String amountText;
}
