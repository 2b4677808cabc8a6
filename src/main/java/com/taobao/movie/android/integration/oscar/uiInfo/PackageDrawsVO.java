/*
 * Data for a lottery package, kept by @Keep from removal by code shrinking; the numeric fields are
 * boxed and may be null when absent, and the expiry time is a String.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PackageDrawsVO {
    public Long lotteryMixId;//套装编号
    public String packageName;//套装名称
    public List<RewardCellVO> rewardCells;//奖品列表
    public Integer price;//套装价格
    public String expireTime;//过期时间
    public Integer delayCount;//当前延迟的人数
    public Integer status;//套装状态
}
