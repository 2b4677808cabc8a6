/*
 * Model of one selectable promotion item on the ordering page. itemCode names the kind, and at
 * most a few of the typed sub-objects are used per kind. It is grouped into modules by
 * OrderingPromotionModuleVO. itemStatus and selected are boxed Integers and may be null.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderingPromotionItemVO implements Serializable{

    /**
     * 商家运营端显示的标题
     */
    public String itemTitle;
    /**
     * 商家运营端显示的标题2
     */
    public String itemSubTitle;
    /**
     * 商家运营端显示的描述信息
     */
    public String itemDescription;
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
    public Integer itemDiscount;
    /**
     * 金额的前缀单位，比如是减免还是抵扣
     */
    public String pricePrefix;
    /**
     * 该项专属的优惠券
     */
    public ReduceCouponItemVO reduceCouponItem;
    /**
     * 券包赎购项
     */
    public List<CouponPackageDetail> couponPackageDetail;
    /**
     * 卖品代金券
     */
    public ReduceCouponItemVO saleReduceCouponItem;

    /**
     * 买一赠一
     */
    public BogoItemVO bogoItem;
    /**
     * 专属的优惠代金券
     */
    public CouponItemVO extCouponItemVO;
    /**
     * 会员价之类的item
     */
    public ReduceItemVO memberItemVO;
    /**
     * 支付宝快捷立减
     */
    public ReduceItemVO bankReduceItemVO;
    /**
     * 预售券
     */
    public PreSaleItemVO preSaleItem;
    /**
     * 商品类型的预售券
     */
    public PreSaleItemVO salePreSaleItem;

    /**
     * 特惠价
     */
    public ReduceItemVO specialPriceItem;
    /**
     * 影城卡
     */
    public MCardItemVO mCardItem;
    /**
     * 88VIP
     */
    public UnionCardItemVO vip88Item;
    /**
     * 改签信息
     */
    public EndorseFeeVO endorseFeeItem;
    /**
     * 项目编码
     */
    public String itemCode;
    /**
     * 项目状态（是否可用）
     */
    public Integer itemStatus;
    /**
     * 项目是否选中
     */
    public Integer selected;
    /**
     * 项目过期日期
     */
    public Long expireTime;

    /**
     * Holds the known item codes with readable labels. No lookup from a string is defined here, so
     * a caller matching itemCode must compare against each constant's code.
     */
    @SuppressWarnings("unused")
    public enum ItemCode {
        ITEM_PRESALE("item_presale", "兑换券"),
        ITEM_SPECIAL_PRICE("item_special_price", "限时特价"),
        ITEM_BOGO("item_bogo", "买一赠一"),
        ITEM_VIP_PRICE("item_vip_price", "会员价优惠"),
        ITEM_EARLY_BIRD("item_early_bird", "早鸟优惠"),
        ITEM_CINEMA_CARD("item_cinema_card", "影城卡"),
        ITEM_88VIP("item_88vip", "88VIP"),
        ITEM_COUPON("item_coupon", "代金券活动"),
        ITEM_BANK_CARD("item_bank_card", "银行卡"),
        ITEM_BUY_CARD("item_buy_card", "影城卡（合并购卡）"),
        ITEM_BUY_COUPON("item_buy_coupon", "影城券包（合并购券）"),
        ITEM_ENDORSE("item_endorse","改签费"),
        /**
         * ITEM_SALE_PRESLAE and ITEM_SALE_PRESALE carry different code strings and labels, so each
         * matches only its own exact value.
         */
        ITEM_SALE_PRESLAE("item_sale_preslae", "卖品兑换券"),
        ITEM_CHARGE_CARD("item_charge_card", "储值卡"),
        ITEM_EXT_COUPON("item_ext_coupon","专项优惠代金券"),
        ITEM_UNION_CARD("item_union_card","联名卡"),
        ITEM_SALE_COUPON("item_sale_coupon","小食优惠券&活动"),
        ITEM_SALE_PRESALE("item_sale_presale","小食兑换券"),
        ITEM_SALE_CINEMA_CARD("item_sale_cinema_card","小食影城卡");

        /**
         * code is compared against itemCode, while desc is only a label.
         */
        public final String code;
        public final String desc;

        ItemCode(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }
}
