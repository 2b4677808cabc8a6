/*
 * A plain data holder. Each private field has one getter and one setter that store and return it
 * as given, with no checks or parsing. Until set, the object fields are null and hideSiteLogo is
 * false. All the texts, including showTime, stay Strings, so any reader that needs a number or
 * flag must convert them itself. mainCreativeInfo links to one CreativeItem, and BidInfo.AdItem
 * links here.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

/**
 * The creative of an ad item: texts, close button, click zone, show time and its main picture or video.
 */
public class AdCreativeInfo implements BaseInfo {
    /**
     * The one media item shown; null until set, so readers must check before reading its url or
     * size.
     */
    private CreativeItem mainCreativeInfo;
    private String title;
    private String subTitle;
    private String clickZone;
    private String closeText;
    private String closeType;
    private String creativeType;
    /**
     * Kept as text; nothing here turns it into a number or unit.
     */
    private String showTime;
    /**
     * A primitive, so an unset value reads as false rather than null.
     */
    private boolean hideSiteLogo;

    public CreativeItem getMainCreativeInfo() {
        return mainCreativeInfo;
    }

    public void setMainCreativeInfo(CreativeItem mainCreativeInfo) {
        this.mainCreativeInfo = mainCreativeInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getClickZone() {
        return clickZone;
    }

    public void setClickZone(String clickZone) {
        this.clickZone = clickZone;
    }

    public String getCloseText() {
        return closeText;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public String getCloseType() {
        return closeType;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(String creativeType) {
        this.creativeType = creativeType;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public boolean isHideSiteLogo() {
        return hideSiteLogo;
    }

    public void setHideSiteLogo(boolean hideSiteLogo) {
        this.hideSiteLogo = hideSiteLogo;
    }
}
