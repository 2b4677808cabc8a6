/*
 * Holds the data for one venue card: a nullable list of VenueItemCardBean entries, an optional
 * CouponVO, and venue strings, a flag and two counters, all private behind getter/setter pairs.
 * Every accessor first asks InstrumentAPI.support with its own string key, "1" through "27", with
 * none repeated in this class. When support accepts, the call and its arguments go to
 * surgeon$dispatch on the static $surgeonFlag, and the result is cast to the return type.
 * Otherwise the plain field read or write runs. No setter validates or copies its value, so nulls
 * pass straight through, and fields can be set in any order.
 */
package com.alibaba.pictures.bricks.component.venue.card;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class VenueCardBean implements Serializable {
    /**
     * Shared by all instances. Being static, it is not part of the serialized state, and nothing
     * in this class assigns it.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until setCards runs; getListSize treats null as an empty list.
     */
    @Nullable
    private List<VenueItemCardBean> cards;
    /**
     * Stays null when no coupon is set, so readers of getCouponVO must handle null.
     */
    @Nullable
    private CouponVO couponVO;
    /**
     * focus and index start at 0 and take any int, negatives included; nothing here checks a
     * range.
     */
    private int focus;
    private int index;
    @Nullable
    private String venueId;
    @Nullable
    private String name;
    @Nullable
    private String headPic;
    private boolean vAccount;
    @Nullable
    private String fansNum;
    @Nullable
    private String projectCount;
    @Nullable
    private String distance;
    @Nullable
    private String address;
    @Nullable
    private String comboDispatchId;

    /**
     * Returns the stored list itself, so a caller that edits it changes this bean's cards. The
     * unchecked cast applies only to the dispatched result.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public final List<VenueItemCardBean> getCards() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (List<VenueItemCardBean>) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return this.cards;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show through getCards and
     * getListSize.
     */
    public final void setCards(@Nullable List<VenueItemCardBean> cards) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, cards});
            return;
        }
        this.cards = cards;
    }

    @Nullable
    public final CouponVO getCouponVO() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (CouponVO) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return this.couponVO;
    }

    public final void setCouponVO(@Nullable CouponVO couponVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, couponVO});
            return;
        }
        this.couponVO = couponVO;
    }

    /**
     * Key "1" here is unrelated to key "1" in other classes, which dispatch through their own
     * $surgeonFlag.
     */
    @Nullable
    public final String getVenueId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return venueId;
    }

    public final void setVenueId(@Nullable String venueId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, venueId});
            return;
        }
        this.venueId = venueId;
    }

    @Nullable
    public final String getName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return name;
    }

    public final void setName(@Nullable String name) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, name});
            return;
        }
        this.name = name;
    }

    @Nullable
    public final String getHeadPic() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return headPic;
    }

    public final void setHeadPic(@Nullable String headPic) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, headPic});
            return;
        }
        this.headPic = headPic;
    }

    /**
     * The dispatched result is cast to Boolean and unboxed, so a null from the dispatcher would
     * throw NullPointerException. The same holds for getFocus, getIndex and getListSize with
     * Integer.
     */
    public final boolean getVAccount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return vAccount;
    }

    /**
     * The boolean is boxed into the argument array before dispatch.
     */
    public final void setVAccount(boolean vAccount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, vAccount});
            return;
        }
        this.vAccount = vAccount;
    }

    @Nullable
    public final String getFansNum() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return fansNum;
    }

    public final void setFansNum(@Nullable String fansNum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, fansNum});
            return;
        }
        this.fansNum = fansNum;
    }

    @Nullable
    public final String getProjectCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return projectCount;
    }

    public final void setProjectCount(@Nullable String projectCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, projectCount});
            return;
        }
        this.projectCount = projectCount;
    }

    @Nullable
    public final String getDistance() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return distance;
    }

    public final void setDistance(@Nullable String distance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, distance});
            return;
        }
        this.distance = distance;
    }

    @Nullable
    public final String getAddress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return address;
    }

    public final void setAddress(@Nullable String address) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, address});
            return;
        }
        this.address = address;
    }

    public final int getFocus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Integer) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return focus;
    }

    /**
     * Stores the value as given, with no clamping against the size of cards.
     */
    public final void setFocus(int focus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, focus});
            return;
        }
        this.focus = focus;
    }

    public final int getIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (Integer) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return index;
    }

    /**
     * Independent of the index fields on the VenueItemCardBean entries; setting one does not touch
     * the others.
     */
    public final void setIndex(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, index});
            return;
        }
        this.index = index;
    }

    @Nullable
    public final String getComboDispatchId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (String) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        return comboDispatchId;
    }

    /**
     * Nullable like the other string fields; no format is checked.
     */
    public final void setComboDispatchId(@Nullable String comboDispatchId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, comboDispatchId});
            return;
        }
        this.comboDispatchId = comboDispatchId;
    }

    /**
     * Derived size of cards, with no field of its own: null gives 0, and a list of three entries
     * gives 3. Callers can size views from it without their own null check.
     */
    public final int getListSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (Integer) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        // Read once into a local so the null check and size() use the same reference.
        List<VenueItemCardBean> list = this.cards;
        return list != null ? list.size() : 0;
    }
}
