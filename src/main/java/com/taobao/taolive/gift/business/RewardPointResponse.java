/*
 * Response to the reward point query. getData returns data as Object, whose result holds a
 * RewardPoint with point and total as longs.
 */
package com.taobao.taolive.gift.business;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 查询用户的奖励分的返回
 */
public class RewardPointResponse extends BaseOutDo {

    public RewardPointObject data;
    @Override
    public Object getData() {
        return data;
    }

    /**
     * 根据查到的返回数据，point代表当前分数，total代表分数总量
     */
    public static class RewardPointObject implements IMTOPDataObject{
        /**
         * Nothing here guarantees that result is non-null before point and total are read.
         */
        public RewardPoint result;
    }

    public static class RewardPoint implements IMTOPDataObject {
        public long point;
        public long total;
    }
}
