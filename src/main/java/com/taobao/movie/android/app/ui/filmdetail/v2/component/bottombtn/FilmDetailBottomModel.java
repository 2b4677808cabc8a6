/*
 * Carries the state of the film detail page's bottom button area as a Serializable bean whose
 * instance fields are all @Nullable: titles, status codes, price, tips, coupon, lottery, want flag
 * and named actions. Each accessor first asks the static surgeon hook about its own key and, if
 * the key is supported, returns the dispatched value. Otherwise it reads or writes its field
 * directly, with no checks or copies. getActionBtnType turns a status code into a
 * BottomBtnActionType through the enum's companion, and isFilmDetailShowBottomBlock applies it to
 * buttonStatus to decide whether the block is shown.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn;

import com.alibaba.pictures.bricks.bean.FlashCouponMo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.nav.Action;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilmDetailBottomModel implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The wildcard lets setActions take a map whose values are typed as any Action subtype.
     */
    @Nullable
    private Map<String, ? extends Action> actions;
    /**
     * Boxed, like the other numeric fields, so an absent value stays null instead of becoming 0;
     * this is the code that isFilmDetailShowBottomBlock converts.
     */
    @Nullable
    private Integer buttonStatus;
    @Nullable
    private String buttonSubTitle;
    @Nullable
    private String buttonTitle;
    /**
     * Java serialization of this model also writes the coupon and the actions map, so it succeeds
     * only when those objects are serializable.
     */
    @Nullable
    private FlashCouponMo flashCouponVO;
    @Nullable
    private Integer hasLottery;
    /**
     * Read through isWant() and written through setWant().
     */
    @Nullable
    private Boolean isWant;
    @Nullable
    private String lowestPrice;
    @Nullable
    private String showGuide;
    @Nullable
    private String showId;
    @Nullable
    private String showName;
    @Nullable
    private String showStatus;
    @Nullable
    private String showSubGuide;
    @Nullable
    private String tips;
    @Nullable
    private Integer userShowStatus;
    @Nullable
    private Integer vipBenefitSpm;

    /**
     * Hook keys come in pairs: each getter uses an odd key and its setter the next even one, from
     * getShowId "1" and setShowId "2" up to getHasLottery "31" and setHasLottery "32". Keys "33"
     * and "34" serve the two derived methods, so a new accessor needs keys not yet in use. This
     * method ignores instance state and passes its argument, null included, straight to fromValue.
     */
    @NotNull
    public final BottomBtnActionType getActionBtnType(@Nullable Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (BottomBtnActionType) surgeon.surgeon$dispatch("33", new Object[]{this, num});
        }
        return BottomBtnActionType.Companion.fromValue(num);
    }

    @Nullable
    public final Map<String, Action> getActions() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (Map) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        // Returns the stored map instance itself; the cast only re-types the wildcard view and
        // checks nothing.
        return (Map<String, Action>) this.actions;
    }

    @Nullable
    public final Integer getButtonStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // Returns the raw code; getActionBtnType converts it.
        return this.buttonStatus;
    }

    @Nullable
    public final String getButtonSubTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.buttonSubTitle;
    }

    @Nullable
    public final String getButtonTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.buttonTitle;
    }

    /**
     * Returns the stored coupon instance, not a copy.
     */
    @Nullable
    public final FlashCouponMo getFlashCouponVO() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (FlashCouponMo) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.flashCouponVO;
    }

    @Nullable
    public final Integer getHasLottery() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            return (Integer) surgeon.surgeon$dispatch("31", new Object[]{this});
        }
        return this.hasLottery;
    }

    /**
     * Kept as text exactly as received; nothing here parses it as a number.
     */
    @Nullable
    public final String getLowestPrice() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (String) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        return this.lowestPrice;
    }

    @Nullable
    public final String getShowGuide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.showGuide;
    }

    @Nullable
    public final String getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.showId;
    }

    @Nullable
    public final String getShowName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.showName;
    }

    @Nullable
    public final String getShowStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (String) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        // A plain string; no code in this class links it to buttonStatus or userShowStatus.
        return this.showStatus;
    }

    @Nullable
    public final String getShowSubGuide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (String) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.showSubGuide;
    }

    @Nullable
    public final String getTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.tips;
    }

    /**
     * Returned raw; in this class only buttonStatus goes through the action type conversion.
     */
    @Nullable
    public final Integer getUserShowStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (Integer) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return this.userShowStatus;
    }

    /**
     * Returned boxed; unboxing a null result into an int would throw NullPointerException.
     */
    @Nullable
    public final Integer getVipBenefitSpm() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (Integer) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        return this.vipBenefitSpm;
    }

    /**
     * Reads the field directly rather than calling getButtonStatus, so hook "5" cannot change the
     * answer, while hook "33" on getActionBtnType can.
     */
    public final boolean isFilmDetailShowBottomBlock() {
        boolean z;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            return ((Boolean) surgeon.surgeon$dispatch("34", new Object[]{this})).booleanValue();
        }
        BottomBtnActionType actionBtnType = getActionBtnType(this.buttonStatus);
        // Only NONE and SELLOUT hide the block. A code that converts to SELLOUT gives false, and a
        // code that converts to any other type gives true.
        if (actionBtnType == BottomBtnActionType.NONE || actionBtnType == BottomBtnActionType.SELLOUT) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Callers must tell null apart from Boolean.FALSE.
     */
    @Nullable
    public final Boolean isWant() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Boolean) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return this.isWant;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through getActions.
     */
    public final void setActions(@Nullable Map<String, ? extends Action> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, map});
            return;
        }
        this.actions = map;
    }

    /**
     * Nothing is cached, so the next isFilmDetailShowBottomBlock call reflects this value at once.
     */
    public final void setButtonStatus(@Nullable Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, num});
            return;
        }
        this.buttonStatus = num;
    }

    public final void setButtonSubTitle(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        this.buttonSubTitle = str;
    }

    public final void setButtonTitle(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, str});
            return;
        }
        this.buttonTitle = str;
    }

    public final void setFlashCouponVO(@Nullable FlashCouponMo flashCouponMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, flashCouponMo});
            return;
        }
        this.flashCouponVO = flashCouponMo;
    }

    /**
     * No range check; any Integer, including null, is kept.
     */
    public final void setHasLottery(@Nullable Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, num});
            return;
        }
        this.hasLottery = num;
    }

    public final void setLowestPrice(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, str});
            return;
        }
        this.lowestPrice = str;
    }

    public final void setShowGuide(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, str});
            return;
        }
        this.showGuide = str;
    }

    public final void setShowId(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.showId = str;
    }

    public final void setShowName(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.showName = str;
    }

    public final void setShowStatus(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, str});
            return;
        }
        this.showStatus = str;
    }

    public final void setShowSubGuide(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, str});
            return;
        }
        this.showSubGuide = str;
    }

    public final void setTips(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, str});
            return;
        }
        this.tips = str;
    }

    public final void setUserShowStatus(@Nullable Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, num});
            return;
        }
        this.userShowStatus = num;
    }

    public final void setVipBenefitSpm(@Nullable Integer num) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, num});
            return;
        }
        this.vipBenefitSpm = num;
    }

    /**
     * Named setWant rather than setIsWant to pair with the isWant() reader; its key "22" follows
     * that reader's "21".
     */
    public final void setWant(@Nullable Boolean bool) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, bool});
            return;
        }
        this.isWant = bool;
    }
}
