package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

/**
 * A tag on a performance or price of the SKU page: its code (tag), its text (tagDesc) and
 * whether it is a positive (highlighted) tag.
 */
public class Tag implements Serializable {

    public String tag;
    public String tagDesc;
    public boolean positive;


    public boolean isPositive() {
        return positive;
    }

}
