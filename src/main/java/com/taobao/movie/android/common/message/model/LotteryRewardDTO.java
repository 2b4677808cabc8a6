/*
 * Serializable lottery result: title, logo, subtitle, the user's own cost, total reward count, the
 * winners as UserRewardDTO entries, and a description link.
 */
package com.taobao.movie.android.common.message.model;

import java.io.Serializable;
import java.util.List;

/**
 * description：中奖结果dto
 */
public class LotteryRewardDTO implements Serializable {

    public String title;
    public String logo;
    public String subTitle;
    public Integer myCostPrice;
    public Integer rewardTotalCount;
    public List<UserRewardDTO> userRewards;
    public String descJumpUrl;



}
