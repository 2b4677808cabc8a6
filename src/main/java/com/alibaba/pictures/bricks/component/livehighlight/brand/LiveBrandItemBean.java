/*
 * Serializable holder for one brand item's ten fields: title, brandId, actionUrl, actionName,
 * headPic, name, price, performanceCount, backPic and the isShowBg flag. Each field has a nullable
 * getter and setter, and an obtain method that maps null to an empty string or, for the flag, to
 * false. Every accessor first asks the hot-patch hook whether a patch supports its string id. If
 * one does, the accessor returns or does whatever the patch does and never touches the field.
 */
package com.alibaba.pictures.bricks.component.livehighlight.brand;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveBrandItemBean implements Serializable {
    // Hot-patch hook, looked up by name
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String title;
    @Nullable
    private String brandId;
    @Nullable
    private String actionUrl;
    @Nullable
    private String actionName;
    @Nullable
    private String headPic;
    @Nullable
    private String name;
    @Nullable
    private String price;
    @Nullable
    private String performanceCount;
    @Nullable
    private String backPic;
    /**
     * Boxed so that an unset flag (null) stays distinct from an explicit false until
     * obtainIsShowBg folds the two together.
     */
    @Nullable
    private Boolean isShowBg;

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        // Ids do not follow declaration order. The getter/setter pairs use "1" to "20" (title
        // "3"/"4", brandId "1"/"2") and the obtain methods use "21" to "30". A patch must target
        // these exact ids.
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return title;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            // The setter returns right after dispatch, so with a patch for "4" the field changes
            // only if the patch itself sets it.
            surgeon.surgeon$dispatch("4", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    @Nullable
    public final String getBrandId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return brandId;
    }

    public final void setBrandId(@Nullable String brandId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, brandId});
            return;
        }
        this.brandId = brandId;
    }

    @Nullable
    public final String getActionUrl() {
        ISurgeon surgeon = $surgeonFlag;
        // actionUrl uses "7"/"8", after actionName's "5"/"6", even though actionUrl is declared
        // first.
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return actionUrl;
    }

    public final void setActionUrl(@Nullable String actionUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, actionUrl});
            return;
        }
        this.actionUrl = actionUrl;
    }

    @Nullable
    public final String getActionName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return actionName;
    }

    public final void setActionName(@Nullable String actionName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, actionName});
            return;
        }
        this.actionName = actionName;
    }

    @Nullable
    public final String getHeadPic() {
        ISurgeon surgeon = $surgeonFlag;
        // headPic uses "9"/"10" and name uses "11"/"12", matching their declaration order.
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return headPic;
    }

    public final void setHeadPic(@Nullable String headPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, headPic});
            return;
        }
        this.headPic = headPic;
    }

    @Nullable
    public final String getName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return name;
    }

    public final void setName(@Nullable String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    @Nullable
    public final String getPerformanceCount() {
        ISurgeon surgeon = $surgeonFlag;
        // performanceCount uses "13"/"14" and price uses "15"/"16", although price is declared
        // before performanceCount.
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return performanceCount;
    }

    public final void setPerformanceCount(@Nullable String performanceCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, performanceCount});
            return;
        }
        this.performanceCount = performanceCount;
    }

    @Nullable
    public final String getPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return price;
    }

    public final void setPrice(@Nullable String price) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, price});
            return;
        }
        this.price = price;
    }

    @Nullable
    public final String getBackPic() {
        ISurgeon surgeon = $surgeonFlag;
        // backPic uses "19"/"20", after the flag's "17"/"18", so ids here follow neither field
        // order nor method order.
        if (InstrumentAPI.support(surgeon, "19")) {
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return backPic;
    }

    public final void setBackPic(@Nullable String backPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, backPic});
            return;
        }
        this.backPic = backPic;
    }

    /**
     * Named like a boolean getter, but it returns the boxed field, so null is possible;
     * obtainIsShowBg gives a plain boolean.
     */
    @Nullable
    public final Boolean isShowBg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return isShowBg;
    }

    /**
     * Passing null returns the flag to its unset state, which obtainIsShowBg then reads as false.
     */
    public final void setShowBg(@Nullable Boolean isShowBg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, isShowBg});
            return;
        }
        this.isShowBg = isShowBg;
    }

    @NotNull
    public final String obtainTitle() {
        ISurgeon surgeon = $surgeonFlag;
        // The obtain ids are also out of field order: title is "22" and brandId is "21".
        if (InstrumentAPI.support(surgeon, "22")) {
            return (String) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        // Null becomes an empty string so views can show text with no null check, while the field
        // keeps null for callers that need to tell unset from empty.
        return title != null ? title : "";
    }

    @NotNull
    public final String obtainBrandId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (String) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return brandId != null ? brandId : "";
    }

    @NotNull
    public final String obtainActionUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return (String) surgeon.surgeon$dispatch("24", new Object[]{this});
        }
        // Same null-to-empty rule for actionUrl; an empty result cannot be told apart from a
        // stored empty string.
        return actionUrl != null ? actionUrl : "";
    }

    @NotNull
    public final String obtainActionName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (String) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return actionName != null ? actionName : "";
    }

    /**
     * obtainHeadPicPic reads headPic under id "25", using the same null-to-empty rule as the other
     * obtain methods.
     */
    @NotNull
    public final String obtainHeadPicPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (String) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        return headPic != null ? headPic : "";
    }

    @NotNull
    public final String obtainName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            return (String) surgeon.surgeon$dispatch("26", new Object[]{this});
        }
        return name != null ? name : "";
    }

    @NotNull
    public final String obtainPerformanceCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (String) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        // performanceCount is a String, so it is returned as stored, not parsed; null gives "".
        return performanceCount != null ? performanceCount : "";
    }

    @NotNull
    public final String obtainPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (String) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        // price is likewise returned as stored text, with null giving "".
        return price != null ? price : "";
    }

    @NotNull
    public final String obtainBackPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            return (String) surgeon.surgeon$dispatch("30", new Object[]{this});
        }
        // backPic under id "30" is the last obtain id, although it is declared before the flag,
        // which uses "29".
        return backPic != null ? backPic : "";
    }

    public final boolean obtainIsShowBg() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            // The patch result is unboxed to boolean here, so a patch for "29" must return a
            // non-null Boolean.
            return (Boolean) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        // Null and false both give false here, so callers of this method cannot tell an unset flag
        // from an explicit false.
        return isShowBg != null ? isShowBg : false;
    }
}
