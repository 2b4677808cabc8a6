/*
 * Serializable page section holding a code, a title and its promotion modules. sectionCode takes
 * values of the form listed in SectionCode.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderingSection implements Serializable {
    public String sectionCode;
    public String sectionTitle;
    public List<OrderingPromotionModuleVO> promotionModules;
    /**
     * The three section codes each have a label. Matching against sectionCode must use the code
     * field.
     */
    public enum SectionCode{
        SECTION_PROMOTION("section_promotion","本单可享优惠"),
        SECTION_BUY_CARD("section_buy_card","影城卡"),
        SECTION_BUY_COUPON("section_buy_coupon","影城券包");

        private SectionCode(String code,String desc){
            this.code = code;
            this.desc = desc;
        }
        public final String code;

        public final String desc;
    }
}
