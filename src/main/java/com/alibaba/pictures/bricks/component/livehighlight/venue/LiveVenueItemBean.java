/*
 * Holds one venue entry's display data as nullable strings and a nullable background flag, and can
 * be serialized as a unit. The get and set methods expose the raw values, which may be null. The
 * obtain methods give null-safe reads of the same fields: each string comes back empty when unset,
 * and the flag comes back false.
 */
package com.alibaba.pictures.bricks.component.livehighlight.venue;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveVenueItemBean implements Serializable {
    /**
     * Every field starts as null and stays null until its setter runs, since no constructor
     * assigns them.
     */
    @Nullable
    private String venueId;
    @Nullable
    private String title;

    @Nullable
    private String actionName;
    @Nullable
    private String actionUrl;
    @Nullable
    private String headPic;
    @Nullable
    private String name;
    @Nullable
    private String performanceCount;
    @Nullable
    private String price;
    @Nullable
    private String backPic;
    /**
     * The flag is boxed, so an unset value (null) stays distinct from an explicit false when read
     * through the raw getter.
     */
    @Nullable
    private Boolean isShowBg;

    @Nullable
    public final String getVenueId() {
        return venueId;
    }

    public final void setVenueId(@Nullable String venueId) {
        this.venueId = venueId;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final String getActionName() {
        return actionName;
    }

    public final void setActionName(@Nullable String actionName) {
        this.actionName = actionName;
    }

    @Nullable
    public final String getActionUrl() {
        return actionUrl;
    }

    public final void setActionUrl(@Nullable String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Nullable
    public final String getHeadPic() {
        return headPic;
    }

    public final void setHeadPic(@Nullable String headPic) {
        this.headPic = headPic;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getPerformanceCount() {
        return performanceCount;
    }

    public final void setPerformanceCount(@Nullable String performanceCount) {
        this.performanceCount = performanceCount;
    }

    @Nullable
    public final String getPrice() {
        return price;
    }

    public final void setPrice(@Nullable String price) {
        this.price = price;
    }

    @Nullable
    public final Boolean isShowBg() {
        return isShowBg;
    }

    public final void setShowBg(@Nullable Boolean showBg) {
        // Writes the same field that isShowBg and obtainIsShowBg read, even though the setter's
        // name drops the "is".
        isShowBg = showBg;
    }

    @Nullable
    public final String getBackPic() {
        return backPic;
    }

    public final void setBackPic(@Nullable String backPic) {
        this.backPic = backPic;
    }

    //保证字段不为空---------------------------------------

    @NotNull
    public final String obtainVenueId() {
        // Null is replaced by the empty string. For example, with venueId never set, this returns
        // an empty string, while getVenueId still returns null.
        return venueId != null ? venueId : "";
    }

    @NotNull
    public final String obtainTitle() {
        return title != null ? title : "";
    }

    @NotNull
    public final String obtainActionName() {
        return actionName != null ? actionName : "";
    }

    @NotNull
    public final String obtainActionUrl() {
        return actionUrl != null ? actionUrl : "";
    }

    @NotNull
    public final String obtainHeadPic() {
        return headPic != null ? headPic: "";
    }

    @NotNull
    public final String obtainName() {
        return name != null ? name : "";
    }

    @NotNull
    public final String obtainPerformanceCount() {
        return performanceCount != null ? performanceCount : "";
    }

    @NotNull
    public final String obtainPrice() {
        return price != null ? price : "";
    }

    public final boolean obtainIsShowBg() {
        // Unboxes only after the null check, so an unset flag reads as false instead of throwing.
        return isShowBg != null ? isShowBg : false;
    }

    @NotNull
    public final String obtainBackPic() {
        return backPic != null ? backPic : "";
    }
}
