/*
 * Serializable group of splice tip and button texts, the offered SplicePrice list, and whether
 * initiating or joining is allowed.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;
import java.util.List;

public class SpliceExtraInfo implements Serializable {
    public String joinTip;
    public String buttonText;
    public List<SplicePrice> spliceOrderList;
    public boolean canInitiate;
    public boolean canJoin;
    public String buttonTip;
}
