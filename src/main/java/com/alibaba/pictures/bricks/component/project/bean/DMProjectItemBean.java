package com.alibaba.pictures.bricks.component.project.bean;

import cn.ixtanix.commonbusiness.search.bean.MarketTagBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.SnapUpInfo;
import com.alibaba.pictures.bricks.bean.HomeProjectItemV2;

import java.io.Serializable;
import java.util.List;

/**
 * A project card of the project lists (DMProjectViewHolder): the project, where and when it plays, its price, score
 * and rank, the words of a search that its texts highlight, its poster's corner tags, its sale countdown and its
 * tags. The scenic list item (ScenicItem) carries only a {@link ProjectTagModel}: its view holder draws the
 * marketing tags on the left and the service tags after them.
 */
public class DMProjectItemBean extends ProjectItemBean implements Serializable {

    public ProjectTagModel tagModel;
    public String cityName;
    public String venueName;
    /** The show time as the card prints it. */
    public String showTime;
    /** The rank text of the card; empty when it has none. */
    public String showTag;
    /** The artiste line, shown in place of the score and rank. */
    public String artistName;
    /** Price text ("180"), or 已下架, 待定, 价格待定; a custom price text (priceCustom) goes before it. */
    public String priceShowText;
    public String priceCustom;
    /** Distance from the user, as shown. */
    public String formattedDistance;
    /** The fields (name, venueName, artistName) whose texts highlight the words of highlightWord. */
    public List<String> highlightWordColumn;
    public List<String> highlightWord;
    /** The poster's corner tags; bottomLeftV2 replaces bottomLeft. */
    public String topLeft;
    public String topRight;
    public String bottomRight;
    public HomeProjectItemV2 bottomLeft;
    public HomeProjectItemV2 bottomLeftV2;
    /** The sale of a project not yet on sale: when it opens. */
    public SnapUpInfo snapUpInfo;
    /** The status button of the artiste page's cards. */
    public StylePair statusStyle;
    /** A recommended (referral) card. */
    public String comboDispatchId;
    public boolean isReferItem;
    /** A project played live online, which has no city. */
    public boolean liveShow;

    public boolean judgeIsLiveProject() {
        return liveShow;
    }

    /** Whether the user wants to see it. */
    public boolean hasWantSee() {
        return wantSeeStatus == 1;
    }

    /** Milliseconds until the sale opens at the given (server) time; 0 or less once open or without a sale time. */
    public long calSnapUpCountDownTime(long now) {
        if (snapUpInfo == null || snapUpInfo.upTime == null || snapUpInfo.upTime <= 0) {
            return -1L;
        }
        return snapUpInfo.upTime - now;
    }

    /** The tags of one project: marketing tags and service tags. */
    public static class ProjectTagModel implements Serializable {
        public List<MarketTagBean> marketPromotionTags;
        public List<CommonTag> commonTags;
    }

    /** A service tag: its id (10 is the blue service style) and the text shown. */
    public static class CommonTag implements Serializable {
        public int id;
        public String name;
    }
}
