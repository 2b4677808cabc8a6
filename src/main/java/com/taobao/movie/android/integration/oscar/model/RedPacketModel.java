/*
 * Serializable data for a red packet activity: sysNowTime, draw and countdown start times, display
 * texts, a description link, a flowId and an int lotteryStatus.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class RedPacketModel implements Serializable {

    public Long sysNowTime;
    /**
     * 抽奖活动开奖时间
     */
    public Long lotteryStartTime;
    /**
     * 红包倒计时间 红包可抢时开始倒数
     */
    public Long countDownStartTime;
    /**
     * logo
     */
    public String logo;
    /**
     * 标题
     */
    public String title;
    /**
     * 活动标签
     */
    public String activityTag;
    /**
     * 按钮文案
     */
    public String actionTitle;
    public String descJumpUrl;
    public Long flowId;

    public int lotteryStatus;

}
