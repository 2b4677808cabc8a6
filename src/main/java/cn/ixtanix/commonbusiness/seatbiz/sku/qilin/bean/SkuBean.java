package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

/**
 * Data of the SKU page of a project: the chosen performance and its prices, basic and
 * additional item data, buy button, page controls, and the signature data of the answer
 * (extra, nCid, nOrigin) that is checked when enableSkuLog is on.
 */
public class SkuBean implements Serializable {

    public PerformBean perform;
    public ActionControlBean actionControl;
    public ItemBasicInfo itemBasicInfo;
    public ItemAdditionalInfo itemAdditionalInfo;
    public ItemBuyBtnBean itemBuyBtn;
    public SkuExtraBean extra;
    public boolean enableSkuLog;
    public String nCid;
    public String nOrigin;


    /** Basic data of the item. */
    public static class ItemBasicInfo implements Serializable {

        public long itemId;
        public int projectBizType;
    }

    /** Additional data of the item: the service-fee agreement page. */
    public static class ItemAdditionalInfo implements Serializable {

        public String serviceFeeAgreementURL;
    }

}
