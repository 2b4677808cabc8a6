/*
 * Wraps a list of reward records. Each RewardBean holds string fields for count, code, cost price,
 * expiry, modification time, unit, description and type, plus an int codeType.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class RewardResultMo implements Serializable {


    /**
     * This is an inner class, not a static nested one, so every RewardBean holds a reference to an
     * enclosing RewardResultMo and cannot be created without one.
     */
    public class RewardBean implements Serializable {
        public String supportActivity;
        public String rewardCount;
        public String code;
        public String costPrice;
        public String gmtExpire;
        public String rewardId;
        public String gmtModified;
        public String rewardUnit;
        public String rewardDesc;
        public String rewardType;
        public int codeType;
    }

    public List<RewardBean> rewards;

}
