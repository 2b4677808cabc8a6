package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz;

import java.io.Serializable;
import java.util.List;

/**
 * One module of the price-detail popup, e.g. "商品信息" (type "1") or "票档优惠" (type "2"), with its
 * total and its detail lines.
 */
public class TicketMainUiModel implements Serializable {

    public String moduleTitle;
    public String moduleType;
    /** Module total in fen. */
    public String moduleTotalAmt;
    /** Module total as shown, e.g. "¥760" or "-¥160". */
    public String moduleTotalAmtText;
    public List<TicketSubUiModel> moduleDetailVOList;
}
