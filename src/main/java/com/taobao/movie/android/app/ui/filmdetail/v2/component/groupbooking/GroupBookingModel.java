/*
 * Serializable group-booking card data: titles, tips, images, button text, links, expiry, seat
 * counts, join state and a rule id. Each field is private, nullable and reached through a plain
 * getter and setter. No field has an initializer, so every getter returns null until its setter
 * runs. Setters store the given reference as is, including the friendHeadImage list.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.groupbooking;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class GroupBookingModel implements Serializable {
    /**
     * title and subTitle are independent; setting one never fills the other.
     */
    @Nullable
    private String title;
    @Nullable
    private String subTitle;
    @Nullable
    private String tips;
    @Nullable
    private String sponsorHeadImage;
    /**
     * Kept apart from jumpUrl and jumpUrlTemplate; this class never derives one link from another.
     */
    @Nullable
    private String moreJumpUrl;
    @Nullable
    private List<String> friendHeadImage;  //参团头像
    @Nullable
    private String buttonTitle;
    @Nullable
    private String buttonSubTitle;
    @Nullable
    private String jumpUrl;
    /**
     * Stored as given; nothing here fills the template to produce jumpUrl.
     */
    @Nullable
    private String jumpUrlTemplate; //模板链接
    /**
     * Boxed Long, so null means unset; this class fixes no time unit.
     */
    @Nullable
    private Long expireTime;// 到期时间
    /**
     * joinRateLimit and currentNum are separate Integers; nothing here keeps currentNum within
     * joinRateLimit.
     */
    @Nullable
    private Integer joinRateLimit;// 参团名额
    @Nullable
    private Integer currentNum;//已参团人数
    /**
     * Boolean with three states, null, true and false; unboxing null in a condition throws.
     */
    @Nullable
    private Boolean hasGroup; // 是否已参团
    /**
     * Opaque string stored without validation.
     */
    @Nullable
    private String ruleId;
    @Nullable
    public final String getTitle() {
        return this.title;
    }
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
    @Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }
    public final void setSubTitle(@Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    @Nullable
    public final String getTips() {
        return this.tips;
    }
    public final void setTips(@Nullable String tips) {
        this.tips = tips;
    }
    @Nullable
    public final String getSponsorHeadImage() {
        return this.sponsorHeadImage;
    }
    public final void setSponsorHeadImage(@Nullable String sponsorHeadImage) {
        this.sponsorHeadImage = sponsorHeadImage;
    }

    @Nullable
    public final String getMoreJumpUrl() {
        return this.moreJumpUrl;
    }

    public final void setMoreJumpUrl(@Nullable String moreJumpUrl) {
        this.moreJumpUrl = moreJumpUrl;
    }

    @Nullable
    public final List<String> getFriendHeadImage() {
        return this.friendHeadImage;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getFriendHeadImage.
     */
    public final void setFriendHeadImage(@Nullable List<String> friendHeadImage) {
        this.friendHeadImage = friendHeadImage;
    }
    @Nullable
    public final String getButtonTitle() {
        return this.buttonTitle;
    }
    public final void setButtonTitle(@Nullable String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    @Nullable
    public final String getButtonSubTitle() {
        return this.buttonSubTitle;
    }
    public final void setButtonSubTitle(@Nullable String buttonSubTitle) {
        this.buttonSubTitle = buttonSubTitle;
    }

    @Nullable
    public final String getJumpUrl() {
        return this.jumpUrl;
    }
    public final void setJumpUrl(@Nullable String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Nullable
    public final String getJumpUrlTemplate() {
        return this.jumpUrlTemplate;
    }
    public final void setJumpUrlTemplate(@Nullable String jumpUrlTemplate) {
        this.jumpUrlTemplate = jumpUrlTemplate;
    }

    @Nullable
    public final Long getExpireTime() {
        return this.expireTime;
    }

    /**
     * Accepts null, which clears a previously set expiry.
     */
    public final void setExpireTime(@Nullable Long expireTime) {
        this.expireTime = expireTime;
    }

    @Nullable
    public final Integer getJoinRateLimit() {
        return this.joinRateLimit;
    }

    public final void setJoinRateLimit(@Nullable Integer joinRateLimit) {
        this.joinRateLimit = joinRateLimit;
    }

    @Nullable
    public final Integer getCurrentNum() {
        return this.currentNum;
    }

    public final void setCurrentNum(@Nullable Integer currentNum) {
        this.currentNum = currentNum;
    }

    @Nullable
    public final Boolean getHasGroup() {
        return this.hasGroup;
    }

    /**
     * Passing null returns the flag to its unset state.
     */
    public final void setHasGroup(@Nullable Boolean hasGroup) {
        this.hasGroup = hasGroup;
    }

    @Nullable
    public final String getRuleId() {
        return this.ruleId;
    }

    public final void setRuleId(@Nullable String ruleId) {
        this.ruleId = ruleId;
    }



}
