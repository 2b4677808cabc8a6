package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A price (SKU) of a performance: ids, name, sale state (frontEndStatus), stock hints (mq, mqw),
 * buying permission, promotion tag, notes (remark) and whether it can be bought together with
 * others (enableSpliceOrder) with the open teams to join (spliceOrderInfo).
 */
public class PriceBean implements Serializable {

    public long skuId;
    public long priceId;
    public long itemId;
    public String priceName;
    public int frontEndStatus;
    public int status;
    public boolean clickable;
    public boolean buyPermission;
    public boolean enableSpliceOrder;
    public SpliceExtraInfo spliceOrderInfo;
    public int mq;
    public int mqw;
    public String sfpt;
    public boolean discount;
    public Tag promotionTag;
    public RemarkBean remark;
    /** The price's place in the shown list: UI state, left out of JSON (as SplicePrice.index). */
    @JSONField(serialize = false, deserialize = false)
    public int index = 0;


    /** frontEndStatus of a price that can only be waited for (waiting list). */
    public static final int FRONTEND_STATU_WAINTING = 4;

    public boolean isDiscount() {
        return discount;
    }

}
