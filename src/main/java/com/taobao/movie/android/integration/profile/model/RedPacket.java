/*
 * Serializable red-packet item with code, type and subtype keys, expiry, draw and status flags,
 * display text, a jump button and code-type info. Its nested types give names to the values that
 * some fields hold. RedPacketCodeType lists the int codeType values 1 to 4. RewardStatus maps the
 * receive states to their codes, and RewardSubType pairs each subtype code with a description.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class RedPacket implements Serializable {
    public String code;
    //每个红包key不同
    public String rewardType;
    //次子key
    public String rewardSubType;
    //红包子行文案
    public String subTitle;

    /**
     * expireMillisecond holds the expiry as a number for comparison, while expireTime keeps the
     * text form.
     */
    public long expireMillisecond;//转换为可比较的时间
    public String expireTime;
    //红包状态
    public boolean isLoading = false;
    public boolean canDraw;
    public String jumpUrl;
    //会员标签
    public Integer memberFlag;
    /**
     * 领取状态，见 RewardStatus：-3 未领取，0 已领取
     */
    public Integer rewardStatus;

    public String lotteryMixId;

    public boolean isStatisticSuccess;

    public boolean isStatisticFail;

    /**
     * 红包黄色金额信息
     */
    public String points;

    /**
     * 抽奖底标结果
     */
    public String drawDesc;

    public Boolean onlyRenderDesc;

    /**
     * 红包埋点
     */
    public String trackInfo;


    /**
     * 红包角标信息
     */
    public String costPriceTip;

    public String costPrice;
    public String costUnit;

    /**
     * 引导跳转按钮
     */
    public JumpBtnVo jumpBtn;

    /** 领取成功后返回的红包id */
    public String memberRewardId;



    /**
     * fcode转化成美团红包时区分是那种类型的fcode
     * 0:普通fcode
     * 1:【视频fcode】有视频内容
     * 2:【优惠券fcode】
     */
    public String fcodeType;

    /**
     *
     * 多红包码类型 1预售码、2异业券码、3折扣券码、4指定优惠券码
     */
    public int codeType;

    /**
     * An annotation type used only to hold named int constants for codeType; its members are
     * implicitly public, static and final.
     */
    public @interface RedPacketCodeType{
        //预售码
        int PRESALE = 1;
        //异业券码
        int COUPON = 2;
        //折扣券码
        int DISCOUNT = 3;

        //指定优惠券
        int REDUCE_TO = 4;

    }

    /**
     * 红包领取状态
     */
    public enum  RewardStatus{
        /**
         * code stores the number each state stands for: -3 for UNRECEIVE and 0 for RECEIVE.
         */
        UNRECEIVE(-3),//未领取
        RECEIVE(0);//已经领取
        public int code;
        RewardStatus(int i){
            code = i;
        }


    }

    /**
     * 次级红包类型
     */
    public enum  RewardSubType{
        /**
         * Each constant's code string equals the constant's own name; decs holds the display
         * description.
         */
        COUPONPRE("COUPONPRE", "平台电影代金券"),
        PRESALE_REDUCE("PRESALE_REDUCE", "平台电影票兑换券"),
        PRESALE_REDUCE_TO("PRESALE_REDUCE_TO", "资格券"),
        PRESALE_BOGO("PRESALE_BOGO", "买一赠一"),
        COUPONPRE_EXT("COUPONPRE_EXT", "早鸟票");

        RewardSubType(String code, String desc) {
            this.code = code;
            this.decs = desc;
        }

        public String code;
        public String decs;

    }
}
