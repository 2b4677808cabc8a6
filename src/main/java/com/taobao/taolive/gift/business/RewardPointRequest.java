/*
 * Request object for querying a user's reward points. It combines public query fields with the API
 * name, the version and two flags that default to true. Left unset, pointType is 0 and the string
 * fields are null.
 */
package com.taobao.taolive.gift.business;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 查询用户的奖励分
 */
public class RewardPointRequest implements IMTOPDataObject {

    /**
     * 直播标
     */
    public String campaignId;

    /**
     * 应用签名
     */
    public String appkey;

    /**
     * 查询用户id
     */
    public String userId;

    /**
     * 分类标
     */
    public int pointType;

    /**
     * 扩展标
     */
    public String attribute;

    /**
     * custom fields
     */
    private String API_NAME = "mtop.taobao.rewardService.queryRewardPointByType";
    /**
     * These values belong to each instance, and each setter replaces one without checking it.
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
