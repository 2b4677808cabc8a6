/*
 * Display and action data for one welfare banner: icon, texts, profit code and id, happy coin
 * amounts before and during an activity, lottery id, action status and type, links, the supported
 * member levels and a flag for showing the member tag.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class WelfareBannerVO implements Serializable {
    public String icon;
    public String name;
    public String desc;
    public Long profitCode;
    public Long profitId;
    public Integer oriHappyCoin;
    public Integer activityHappyCoin;
    public String lotteryMixId;//对应的抽奖活动MixId
    public String promotionTag; //活动标签
    public Integer actionStatus;
    public Integer actionType;
    public String url;
    public String pic;
    public String tagDesc;//标签描述
    public List<String> supportLevels; //支持等级
    public Boolean displayMemberTag;//是否显示会员标签
    public String showDesc;//显示描述内容，如果有值，直接显示，替换tagDesc描述
}
