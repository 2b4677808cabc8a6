/*
 * Response to the reward request. getData returns data as Object, whose result holds a
 * RewardResult with activityId, point and exchangeOrderId.
 */
package com.taobao.taolive.gift.business;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RewardTaskResponse extends BaseOutDo {
    public RewardResultObject data;

    @Override
    public Object getData() {
        return data;
    }

    public static class RewardResultObject implements Serializable, IMTOPDataObject{
        public RewardResult result;

    }

    /**
     * point is a String here, unlike the long point in RewardPointResponse.
     */
    public static class RewardResult implements Serializable, IMTOPDataObject{

        /**
         * 活动id
         */
        public String activityId;

        /**
         * 本次活动的分数
         */
        public String point;

        /**
         * 外部交易号
         */
        public String exchangeOrderId;

    }
}
