/*
 * Product business types, each pairing an int code with a label.
 */
package com.taobao.movie.android.integration.product.model;

public enum ProductBizType {
    /**
     * ALL is 0; the rest are distinct powers of two whose bits never overlap.
     */
    ALL(0, "ALL"),//全部（包括所有售卖的业务）
    SEAT(1, "在线选座"),//会员兑换在线选座券/商家登记选座券
    COUPON(2, "普通团购"),//会员兑换商品券/商家登记商品券
    PRESALE(4, "预售码"),//商家登记预售环节使用的核销码
    GOUPON(8, "代金券"),//会员兑换优惠券/商家登记优惠券
    POPCORN(16, "售卖品");//会员购买爆米花等类型的售卖品

    public int bizType;
    public String desc;

    ProductBizType(int type, String desc) {
        this.bizType = type;
        this.desc = desc;
    }
}
