package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz;

import java.io.Serializable;

/** Response of the splice price calculation; model is null when the server sent no result. */
public class TicketCalcRes implements Serializable {

    public TicketCalcBean model;
}
