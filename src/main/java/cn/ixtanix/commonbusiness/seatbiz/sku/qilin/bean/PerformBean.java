package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A performance (session) on the SKU page: its prices (skuList), sale state, buying permission,
 * seat choosing (chooseSeatType 1: choose seats), limits per order and descriptions.
 */
public class PerformBean implements Serializable {

    public long performId;
    public String performDesc;
    public String performTimeDetailStr;
    public boolean performSalable;
    public boolean buyPermission;
    public boolean presale;
    public int chooseSeatType;
    public int limitQuantity;
    public int itemLimitPerOrder;
    public boolean ticketReservation;
    public List<PriceBean> skuList;


    /** True when buyers must reserve tickets for this performance. */
    public boolean needTicketReservation() {
        return ticketReservation;
    }

}
