/*
 * Serializable pairing of an item id with its list of splice price options.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;
import java.util.List;

public class SpliceTeamListBean implements Serializable {

    public String itemId;
    public List<SplicePrice> spliceOrderList;
}
