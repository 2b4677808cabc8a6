/*
 * Serializable set of display tags for one schedule, mostly plain strings, plus a TagVO list, a
 * special-schedule TagVO, a premiere TagVO and a special activity entry. getNewUserTag picks from
 * tagList the name of a tag whose tagType is 1.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.profile.model.TagVO;

import java.io.Serializable;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;

public class SchedulePageTagViewMo implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;

    public static final String name = "ScheduleTagViewMo";

    public String saleActivityTag;
    public String firstOrderActivityTag;//首单活动标签
    public String activityTag;
    public String exhibitionTag;
    public String scheduleTag;
    public String buyOneAndGetOneFreeTag;
    public String singleShowSaleActivityTag;
    public String preScheduleTag; // 点前场标
    public String festivalTag; // 节日标
    public String cardActivityTag; // 会员日标
    public String cardDiscountTag; // 影卡折扣标签
    public String starMeetingTag; // 首映礼标签
    public String festivalPriceTag; // 节日价
    public String specialPriceTag;//特价
    public String specialBuyerTag;//特约
    public String wanda88VipTag;
    public List<TagVO> tagList;
    /**
     *场次支持的特殊类型
     * 会员日、节日、漫威周...
     */
    public TagVO specialScheduleTag;
    public String tinyTag;

    public TagVO starMeetingTagVO; // 首映礼
    public SpecialActivityTagViewMo specialActivityTagVO; //  影院券包入口

    /**
     * Scans the whole list without stopping, so the last tag with tagType 1 wins; types [1, 2, 1]
     * return the third tag's name. Returns an empty string when the list is empty or no tag
     * matches.
     */
    public String getNewUserTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        String newUserTag = "";
        if (!CollectionUtils.isEmpty(tagList)) {
            for (TagVO tagVO : tagList) {
                // tagType is unboxed here, so every TagVO in the list and its tagType must be
                // non-null.
                if (tagVO.tagType.intValue() == 1) {
                    newUserTag = tagVO.tagName;
                }
            }
        }
        return newUserTag;
    }
}
