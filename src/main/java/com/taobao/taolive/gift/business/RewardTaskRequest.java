/*
 * Request object that performs the reward. RewardTaskBusiness fills it with the ids, the bizMap
 * and the outer order id from the order id reply. It also holds the API name, the version and two
 * flags that default to true. needUserPoint starts true and needOutOrderId starts false, and
 * RewardTaskBusiness sets neither.
 */
package com.taobao.taolive.gift.business;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 真正执行打赏的请求
 */
public class RewardTaskRequest implements IMTOPDataObject {

    /**
     * 送礼用户id
     */
    public String userId;

    /**
     * campaignId is copied from the value given to the RewardTaskBusiness constructor.
     */
    public String campaignId;

    /**
     * 应用签名
     */
    public String appkey;

    /**
     * 外部交易号，取自CreateOrderIdResponse
     */
    public String outOrderId;

    /**
     * 活动id
     */
    public String activityId;

    /**
     * 主播的用户id
     */
    public String talentId;

    /**
     * 业务参数
     */
    public Map<String, String> bizMap;

    /**
     * 是否使用用户奖励分，默认true
     */
    public boolean needUserPoint = true;

    // 是否需要返回交易号
    public boolean needOutOrderId = false;



    /**
     * custom fields
     */
    private String API_NAME = "mtop.taobao.rewardService.createRewardTask";
    /**
     * Each of these can be replaced on a single instance through its setter.
     */
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }


}
