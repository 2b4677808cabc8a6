package com.taobao.movie.android.integration.order.model.pay;

import com.taobao.movie.android.integration.order.model.ActivitySaleMo;
import com.taobao.movie.android.integration.oscar.model.enums.PromotionType;

import java.io.Serializable;
import java.util.Date;

/**
 * 营销 工具 基础类
 */
public class MarketingPayTool implements Serializable {

    /**
     * Keep this value fixed while the fields stay compatible; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1206722045582674413L;

    /**
     *  营销工具的支持的type
     */
    public PayToolType payToolType;

    public int promotionPrice;

    /**
     * 营销工具的描述信息
     */
    public String payToolDesc;

    /**
     * 营销工具的id
     */
    public String payToolId;


    /**
     * 营销工具的对应座位数
     */
    public int seatCount;

    public int availableAtPayPrice;

    /**
     * 是否支持营销活动
     */
    public boolean supportActivity;

    public ActivitySaleMo activitySale;

    public String fcode;

    /**
     * 优惠描述信息
     */
    public String discountDesc;

    /**
     * 有效期
     */
    public Date expireDate;

    /**
     * 用券 扣减的数量
     */
    public int seatCountUsed;

    /**
     * Starts at -1, the same unset marker that memberPrice uses, until it is assigned.
     */
    public int discount = -1;

    /**
     * 会员价，小于0表示无效
     */
    public int memberPrice = -1;


    /**
     * 营销的活动tag
     */
    public String activityTag;

    /**
     * 营销工具可优惠的类型
     */
    public PromotionType discountType;

    /**
     * 会员价是否无效（小于0）
     */
    public boolean hasInvalidMemberPrice() {
        // Zero is a valid member price; only negative values, including the -1 default, count as
        // invalid.
        return memberPrice < 0;
    }

    /**
     * Fills in fixed test data (PaymentSolutionInfo.mock uses it): a one-seat tool worth 10 yuan,
     * prices in fen.
     */
    public void mock() {
        payToolId = "mock";
        seatCount = 1;
        promotionPrice = 1000;
        availableAtPayPrice = 1000;
    }
}
