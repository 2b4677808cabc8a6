/*
 * Serializable holder for two public string fields, cid and timestamp, both null until assigned.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

public class SkuExtraBean implements Serializable {

    private static final long serialVersionUID = -1870011696168911087L;
    public String cid;
    public String timestamp;
}
