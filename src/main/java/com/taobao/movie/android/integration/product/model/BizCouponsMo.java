/*
 * Serializable coupon model with many display fields, int code groups for coupon kind, cinema lock
 * state and qualification, two enums keyed by status strings, and two helpers. isNeedShowMemStyle
 * tests the source field and getTargetDes maps target to a label. Each helper first checks the
 * static $surgeonFlag and, if InstrumentAPI.support accepts it for the helper's key, returns the
 * surgeon$dispatch result instead of running its own logic.
 */
package com.taobao.movie.android.integration.product.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class BizCouponsMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Coupon kind codes held as plain ints; nothing in this class ties them to a field or rejects
     * other values.
     */
    public static final int PRESALE = 1;
    public static final int COUPON = 2;
    public static final int DAMAI = 11;
    public static final int COUPON_BATCH = 12;

    public static final int LOCK_CINEMA_STATUS_DEFAULT = 0;     //默认：不需要展示影院锁定样式
    public static final int LOCK_CINEMA_STATUS_UNUSED = 1;      //未使用：券可以使用, 展示影院锁定样式
    public static final int LOCK_CINEMA_STATUS_USED = 2;        //已使用：券已经被使用, 展示影院锁定样式

    /**
     * Codes for qualificationType; the values jump from 3 to 11, so treat them as fixed codes
     * rather than a continuous range.
     */
    public static final int QUALIFICATION_DISCOUNT_OFF = 1;
    public static final int QUALIFICATION_PRICE_DISCOUNT_TO = 2;
    public static final int QUALIFICATION_PRICE_DISCOUNT_RATE = 3;
    public static final int QUALIFICATION_COUPON_BUYONE_GIVEONE = 11;

    public int id;
    public String userId;
    public int target;//卡券目标类型，见getTargetDes
    public String code;
    public String title;
    public String subTitle;
    public String fromSource;//卡券来源
    public int type;
    public long gmtExpire;
    public String getTypeDesc;
    public String gmtExpireDesc;
    public int applyDimension;
    public int qualificationType;//见QUALIFICATION_*常量
    public List<String> cinemaIds;
    public List<String> saleIds;
    public List<String> showIds;
    public String recipient;
    public int lockCinemaStatus; //见LOCK_CINEMA_STATUS_*常量
    public String cinemaName;
    public String ruleUrl;
    /**
     * label and fCodeLabel are two separate fields of the same FCodeLabel type.
     */
    public FCodeLabel label;
    public boolean festivalCoupon; // 是否是节日卡券
    public boolean isFirst;
    public boolean isOne;
    public boolean isLast;
    public boolean consumable; // 券消耗状态
    public String statusDesc; // 优惠券详情中的优惠状态文案
    public String ruleTitle;
    public String status;
    public String productId; // 卡券归属产品id
    public boolean fromHappyCoin; // 是否为快乐币领取
    public String detailUrl;
    public String limitDesc; //期限文案
    public String downLoadUrl;
    public String activityId;

    public String tradeItemName; //券关联的道具名称
    public String tbOrderId; //生成券的淘宝订单id
    public long tradeOrderId;
    public String tradeOrderTip;

    public String description;

    //券包标签
    public FCodeLabel fCodeLabel;
    /**
     * Boxed, so it can be null when the value is absent.
     */
    public Integer fCodeCostPriceUsage;
    /**
     * Defaults to true, unlike every other boolean field here, which starts false.
     */
    public boolean fcodeBuyer = true;

    public String phone;
    public String address;
    public String addrExpireTime;
    public String callAppType;//调用app类型
    public String callAppUrl;//调用app跳转链接

    public int costPrice;

    public String benefitUnit;
    public boolean useH5Detail;
    public boolean suitable;
    public String url;
    public String logoUrl;
    public String showName;
    public String source;

    public boolean isNeedShowMemStyle() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts $surgeonFlag for key "1", surgeon$dispatch supplies
        // the result and the source check is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The literal is the receiver of equals, so a null fromSource yields false instead of
        // throwing.
        return "memberCoin".equals(fromSource);
    }

    public String getTargetDes(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Only 1 and 2 map to labels; 0 and any other value fall through to the empty string, so
        // target 5 returns "" just as target 0 does.
        if (target == 0) {
            return "";
        } else if (target == 1) {
            return "影城卡券";
        } else if (target == 2) {
            return "小食券";
        }
        return "";
    }

    /**
     * Each type string equals its constant's name, so lookup by valueOf and by the type field
     * finds the same constant; EXPIRED and EXPIRE are distinct constants with the same
     * description.
     */
    public enum PresaleStatus {

        CAN_SEAT("CAN_SEAT", "可选座"),
        NO_SCHEDULE("NO_SCHEDULE", "无排期"),
        NOT_OPEN("NOT_OPEN","未开始兑换"),
        LOCKING("LOCKING","兑换中"),
        CANNOT_USE("CANNOT_USE","暂不可使用"),
        USED("USED","已兑换(预售码),已放映(在线选座),已使用"),
        EXPIRED("EXPIRED","已过期"),
        EXPIRE("EXPIRE", "已过期"),
        REFUNDING("REFUNDING", "退款中"),
        REFUNDED("REFUNDED", "已退款"),
        INVALID("INVALID","已失效");

        public String type;

        public String des;

        PresaleStatus(String type, String des) {
            this.type = type;
            this.des = des;
        }
    }

    /**
     * As in PresaleStatus, each type string equals its constant name.
     */
    public enum DiscountStatus {

        INVALID("INVALID","已失效"),
        EXPIRE("EXPIRE","已过期"),
        NORMAL("NORMAL","未使用"),
        LOCKED("LOCKED","已锁定"),
        APPROVED("APPROVED","已核销"),
        NOT_OPEN("NOT_OPEN", "露出待兑换（还不可兑）"),
        UNDEFINED("UNDEFINED", "未定义数据值");

        public String type;

        public String des;

        DiscountStatus(String type, String des) {
            this.type = type;
            this.des = des;
        }
    }

}
