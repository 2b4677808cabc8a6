/*
 * A serializable holder of promotion price display strings with the same range, origin and sfpt
 * fields as ProjectPrice but no priceCustom, plus a factory for a filled sample.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class PromotionGroupVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String origin;
    public String range;
    public String sfpt;
    public String sfptPrefix;
    public String sfptSuffix;
    public String sfptTip;

    /**
     * Static, so the hook is called with an empty argument array. Without the hook, each call
     * returns a new instance with the same fixed sample strings that ProjectPrice.getMock uses, so
     * changing one sample leaves the other as it was.
     */
    public static PromotionGroupVO getMock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (PromotionGroupVO) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        PromotionGroupVO promotionGroupVO = new PromotionGroupVO();
        promotionGroupVO.range = "336-466";
        promotionGroupVO.origin = "136-466";
        promotionGroupVO.sfpt = "200";
        promotionGroupVO.sfptPrefix = "服务费:";
        promotionGroupVO.sfptTip = "¥2";
        promotionGroupVO.sfptSuffix = "/张";
        return promotionGroupVO;
    }
}
