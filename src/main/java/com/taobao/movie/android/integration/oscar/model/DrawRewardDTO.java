package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

/**
 * 抽奖结果
 */
public class DrawRewardDTO implements Serializable{
    public int rewardType;//奖品类型
    public String code;//编号 兑奖码
    public int codeType;//兑奖码类型
    /**
     * costPrice is a bare int; its unit comes from costUnit.
     */
    public int costPrice;//市场价
    public String costUnit;//市场价单位
    public String drawDesc;//抽奖描述文案
}
