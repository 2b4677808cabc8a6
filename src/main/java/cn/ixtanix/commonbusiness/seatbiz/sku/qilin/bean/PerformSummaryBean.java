package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

/**
 * A performance in the list of the SKU page: id, name, start time, note (remark), whether it is on
 * sale, chosen and can be tapped, its day kind (1: make-up work day, 2: holiday), tags and
 * promotion tip.
 */
public class PerformSummaryBean implements Serializable {

    public long performId;
    public String performName;
    public String performBeginDTStr;
    public String remark;
    public boolean salable;
    public boolean checked;
    public boolean clickable;
    public int dayType;
    public int index;
    public String mktPromotionTips;
    public Tag otherTag;
    public Tag promotionTag;

}
