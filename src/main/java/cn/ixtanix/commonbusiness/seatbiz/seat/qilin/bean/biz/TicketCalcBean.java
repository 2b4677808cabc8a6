package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz;

import java.io.Serializable;
import java.util.List;

/**
 * The price calculation of a ticket order: total to pay and total discount (both in fen, as
 * decimal text) and the modules of the price-detail popup (goods, discounts, ...).
 */
public class TicketCalcBean implements Serializable {

    /** Amount to pay, in fen. */
    public String realTotalAmt;
    /** Total discount, in fen. */
    public String reduceTotalAmt;
    public List<TicketMainUiModel> calculateModuleVOS;
}
