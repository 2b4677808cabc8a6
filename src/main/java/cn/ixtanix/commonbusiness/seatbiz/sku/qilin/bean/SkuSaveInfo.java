/*
 * Serializable record of a saved sku choice: perform and price ids with their names, quantity
 * defaults and a few flags. SpliceParams.skuMatchSaveInfo compares its performId and priceId
 * against its own ids.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

public class SkuSaveInfo implements Serializable {
    private static final long serialVersionUID = -1350946876925450475L;
    public int priceNum = 0;
    public int auctionUnit = 1;

    public boolean remind;

    public String dataId;

    public String deviceType;

    public String skuId;

    public long priceId;

    public long performId;

    public String performName;

    public String priceName;

    public String skuReserveTime;

    public boolean packagesFlag;

    public SkuSaveInfo() {
    }

    /**
     * Sets only the id and name fields. priceNum stays 0, auctionUnit stays 1, and every other
     * field keeps its Java default.
     */
    public SkuSaveInfo(String dataId, long performId, long priceId, String performName, String priceName) {
        this.dataId = dataId;
        this.performId = performId;
        this.priceId = priceId;
        this.performName = performName;
        this.priceName = priceName;
    }
}
