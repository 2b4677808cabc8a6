package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.elapsed.bean;

import java.io.Serializable;

/** A session (perform) of a project as the SKU panel lists it, identified by performId. */
public class SkuPerformBase implements Serializable {

    public long performId;
}
