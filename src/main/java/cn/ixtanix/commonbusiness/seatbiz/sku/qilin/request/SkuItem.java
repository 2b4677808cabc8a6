/*
 * Serializable holder for one item's activity id, data id, data type and privilege activity id.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request;

import java.io.Serializable;

public  class SkuItem implements Serializable {
    public static final String TYPE_PERFORM = "2";
    public static final String TYPE_SKU = "3";
    public static final String TYPE_DATE = "4";
    public String activityId;
    public String dataId;
    public String dataType;
    public String privilegeActId;
    /**
     * Fixed, so deserialization does not reject stored instances because of a recomputed class
     * hash after edits.
     */
    private static final long serialVersionUID = -1409562516820203744L;
}
