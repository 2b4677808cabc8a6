package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

/** Price calculation control of the SKU page: the tag sent with price calculation. */
public class CalculatePriceControlBean implements Serializable {

    public String calculateTag;
}
