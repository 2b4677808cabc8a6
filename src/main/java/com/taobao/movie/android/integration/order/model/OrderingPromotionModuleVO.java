/*
 * Model of one promotion module, which groups a list of OrderingPromotionItemVO under a title, an
 * icon and guide hints. moduleCode takes values of the form listed in ModuleCode. singleItemCode
 * names the item when the module holds just one. expireDate is a String here, while items carry a
 * numeric expireTime.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderingPromotionModuleVO implements Serializable{

    /**
     * 商家运营端显示的标题
     */
    public String moduleTitle;
    /**
     * 商家运营端显示的标题2
     */
    public String moduleSubTitle;
    /**
     * ICON URL
     */
    public String moduleIcon;
    /**
     * 商家运营端的帮助信息提示
     */
    public OrderingGuideVO strongGuide;
    /**
     * 商家运营端的帮助信息提示
     */
    public OrderingGuideVO weakGuide;
    /**
     * 该项的优惠描述信息
     */
    public Integer moduleDiscount;
    /**
     * 金额的前缀单位，比如是减免还是抵扣
     */
    public String pricePrefix;
    /**
     * 模块下的优惠项
     */
    public List<OrderingPromotionItemVO> promotionItems;
    /**
     * 单项模块的项目编码
     */
    public String singleItemCode;
    /**
     * 项目编码
     */
    public String moduleCode;
    /**
     * 项目状态（是否可用）
     */
    public Integer moduleStatus;
    /**
     * 过期日期
     */
    public String expireDate;

    /**
     * Known module codes with labels. Each code string uses the "module_" prefix, so it can't
     * collide with an ItemCode value.
     */
    @SuppressWarnings("unused")
    public enum ModuleCode{
        MODULE_PRESALE("module_presale","兑换券"),
        MODULE_SPECIAL_PRICE("module_special_price","限时特价"),
        MODULE_VIP("module_vip","会员优惠"),
        MODULE_MCARD("module_mcard","影城卡"),
        MODULE_88VIP("module_88vip","88VIP"),
        MODULE_COUPON("module_coupon","优惠券和活动"),
        MODULE_BANKPAY("module_bankpay","银行卡支付"),
        MODULE_ENDORSE("module_endorse","改签费"),
        MODULE_BUY_CARD("module_buy_card", "影城卡（合并购卡）"),
        MODULE_BUY_COUPON("module_buy_coupon", "合并购券"),
        MODULE_SALE_COUPON("module_sale_coupon" ,"小食优惠券&活动"),
        MODULE_SALE_PRESALE("module_sale_presale","小食兑换券"),
        MODULE_SALE_CINEMA_CARD("module_sale_cinema_card", "独立卖品影城卡");

        /**
         * Enum constructors are private either way. Each constant fixes its code and label once,
         * and both are final.
         */
        private ModuleCode(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Exact wire value compared against moduleCode.
         */
        public final String code;

        public final String desc;
    }
}
