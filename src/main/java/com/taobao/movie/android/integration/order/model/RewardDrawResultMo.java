/*
 * Result of a reward draw. A drawStatus equal to REWARD_DRAW_SUCCESS (1) marks success, and the
 * two lists hold the won and the failed rewards.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class RewardDrawResultMo implements Serializable {

    public static final int REWARD_DRAW_SUCCESS = 1;

    /*
     * 抽奖结果 1-成功 其余-失败
     */
    public int drawStatus;

    public List<DrawRewardVo> rewardItemList;

    public List<DrawRewardVo> failRewardItemList;
}
