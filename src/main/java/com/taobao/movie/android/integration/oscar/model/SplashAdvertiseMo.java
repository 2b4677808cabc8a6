/*
 * Mutable, serializable holder for one splash advertisement: display text and links, image and
 * video sources, click and expose tracking URL lists, shake and banner flags, priority, type and
 * combo-dispatch fields. Every accessor, and equals and hashCode too, first checks the shared
 * static $surgeonFlag hook with its own string key. When InstrumentAPI.support accepts that key,
 * the call is forwarded with this instance, plus the new value for setters, and the plain field
 * access is skipped. Identity rests only on id and gmtModified: equals and hashCode both use that
 * pair, so two ads with the same id but different gmtModified values are distinct.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class SplashAdvertiseMo implements Serializable {
    /**
     * Static, so one hook is shared by all instances. Every method copies it into a local first,
     * so the support check and the forwarded call use the same reference even if the field is
     * reassigned in between.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private String actionTitle;

    @Nullable
    private String actionUrl;

    @Nullable
    private String adm;

    /**
     * Stored and returned by reference: the getter hands out this same list and the setter keeps
     * the caller's list. Edits made through either side are seen by every holder.
     */
    @Nullable
    private ArrayList<String> clickTrackingUrlList;

    @Nullable
    private String comboDispatchId;

    @Nullable
    private String comboDispatchSystem;

    /**
     * Boxed, so it has three states: null when never set, true or false. Callers unboxing it into
     * a boolean must check for null first.
     */
    @Nullable
    private Boolean enableShake;

    @Nullable
    private ArrayList<String> exposeTrackingUrlList;

    @Nullable
    private String fromSource;

    /**
     * Half of this object's identity, together with id, for both equals and hashCode.
     */
    @Nullable
    private String gmtModified;
    private boolean hasBannerTag;

    /**
     * Null is an accepted identity value, since both equals and hashCode handle it.
     */
    @Nullable
    private String id;

    @Nullable
    private String idx;

    @Nullable
    private String lastBannerIds;
    /**
     * Primitive, like type and hasBannerTag, so it reads 0 (false for the flag) until set, and can
     * never be null.
     */
    private int priority;

    @Nullable
    private String resourceKey;

    @Nullable
    private String smallPicUrl2;

    @Nullable
    private String title;
    private int type;

    @Nullable
    private VideoInfoMo videoInfo;

    @Nullable
    private String videoUrl;

    /**
     * Compares only id and gmtModified and ignores the other fields, so ads that differ just in
     * title or priority are equal. A null or foreign argument fails the instanceof test and yields
     * false. Because the class is final, instanceof cannot admit a subclass, which keeps the
     * comparison symmetric.
     */
    public boolean equals(@Nullable Object other) {
        ISurgeon surgeon = $surgeonFlag;
        // Each method in this class uses a key no other method here uses. When the hook takes this
        // one, its reply replaces the field comparison and must be a non-null Boolean, because it
        // is unboxed directly.
        if (InstrumentAPI.support(surgeon, "43")) {
            return ((Boolean) surgeon.surgeon$dispatch("43", new Object[]{this, other})).booleanValue();
        }
        if (!(other instanceof SplashAdvertiseMo)) {
            return false;
        }
        // TextUtils.equals treats two nulls as equal. For example, two ads that both have a null
        // id and gmtModified "x" compare equal.
        if (TextUtils.equals(this.id, ((SplashAdvertiseMo) other).id) && TextUtils.equals(this.gmtModified, ((SplashAdvertiseMo) other).gmtModified)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the field directly unless the hook takes this getter's key. In that case the hook's
     * reply is cast to String and returned, and a reply of any other type fails here with
     * ClassCastException.
     */
    @Nullable
    public final String getActionTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (String) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        return this.actionTitle;
    }

    @Nullable
    public final String getActionUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.actionUrl;
    }

    @Nullable
    public final String getAdm() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "39")) {
            return (String) surgeon.surgeon$dispatch("39", new Object[]{this});
        }
        return this.adm;
    }

    @Nullable
    public final ArrayList<String> getClickTrackingUrlList() {
        // The forwarded reply is cast to a raw ArrayList, so element types are not checked at this
        // point. A non-String element would only surface where a caller reads it as a String.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "35")) {
            return (ArrayList) surgeon.surgeon$dispatch("35", new Object[]{this});
        }
        return this.clickTrackingUrlList;
    }

    @Nullable
    public final String getComboDispatchId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "31")) {
            return (String) surgeon.surgeon$dispatch("31", new Object[]{this});
        }
        return this.comboDispatchId;
    }

    @Nullable
    public final String getComboDispatchSystem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "33")) {
            return (String) surgeon.surgeon$dispatch("33", new Object[]{this});
        }
        return this.comboDispatchSystem;
    }

    @Nullable
    public final Boolean getEnableShake() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Boolean) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        return this.enableShake;
    }

    @Nullable
    public final ArrayList<String> getExposeTrackingUrlList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "37")) {
            return (ArrayList) surgeon.surgeon$dispatch("37", new Object[]{this});
        }
        return this.exposeTrackingUrlList;
    }

    @Nullable
    public final String getFromSource() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.fromSource;
    }

    @Nullable
    public final String getGmtModified() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return this.gmtModified;
    }

    public final boolean getHasBannerTag() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            // The forwarded reply is unboxed with booleanValue, so the hook must answer this key
            // with a non-null Boolean. The same holds for the Integer replies that getPriority and
            // getType unbox with intValue.
            return ((Boolean) surgeon.surgeon$dispatch("21", new Object[]{this})).booleanValue();
        }
        return this.hasBannerTag;
    }

    @Nullable
    public final String getId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.id;
    }

    @Nullable
    public final String getIdx() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.idx;
    }

    @Nullable
    public final String getLastBannerIds() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (String) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        return this.lastBannerIds;
    }

    public final int getPriority() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return this.priority;
    }

    @Nullable
    public final String getResourceKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "41")) {
            return (String) surgeon.surgeon$dispatch("41", new Object[]{this});
        }
        return this.resourceKey;
    }

    @Nullable
    public final String getSmallPicUrl2() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.smallPicUrl2;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (String) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return this.title;
    }

    public final int getType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return this.type;
    }

    @Nullable
    public final VideoInfoMo getVideoInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (VideoInfoMo) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.videoInfo;
    }

    @Nullable
    public final String getVideoUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.videoUrl;
    }

    /**
     * Hashes the same pair that equals compares, so equal ads land in the same bucket.
     * Objects.hash maps a null element to 0, so a null id or gmtModified is allowed.
     * TextUtils.equals and String.equals agree on string content, so two ads with id "7" and the
     * same gmtModified always produce the same hash.
     */
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "44")) {
            return ((Integer) surgeon.surgeon$dispatch("44", new Object[]{this})).intValue();
        }
        return Objects.hash(this.id, this.gmtModified);
    }

    public final void setActionTitle(@Nullable String actionTitle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, actionTitle});
            // Without this return, the field would be written as well as forwarded. Every setter
            // in the class follows the same pattern.
            return;
        }
        this.actionTitle = actionTitle;
    }

    public final void setActionUrl(@Nullable String actionUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, actionUrl});
            return;
        }
        this.actionUrl = actionUrl;
    }

    public final void setAdm(@Nullable String adm) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "40")) {
            surgeon.surgeon$dispatch("40", new Object[]{this, adm});
            return;
        }
        this.adm = adm;
    }

    /**
     * Passing null drops the list reference rather than emptying a list, so
     * getClickTrackingUrlList can return null afterwards.
     */
    public final void setClickTrackingUrlList(@Nullable ArrayList<String> clickTrackingUrlList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "36")) {
            surgeon.surgeon$dispatch("36", new Object[]{this, clickTrackingUrlList});
            return;
        }
        this.clickTrackingUrlList = clickTrackingUrlList;
    }

    public final void setComboDispatchId(@Nullable String comboDispatchId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "32")) {
            surgeon.surgeon$dispatch("32", new Object[]{this, comboDispatchId});
            return;
        }
        this.comboDispatchId = comboDispatchId;
    }

    public final void setComboDispatchSystem(@Nullable String comboDispatchSystem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "34")) {
            surgeon.surgeon$dispatch("34", new Object[]{this, comboDispatchSystem});
            return;
        }
        this.comboDispatchSystem = comboDispatchSystem;
    }

    public final void setEnableShake(@Nullable Boolean enableShake) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, enableShake});
            return;
        }
        this.enableShake = enableShake;
    }

    public final void setExposeTrackingUrlList(@Nullable ArrayList<String> exposeTrackingUrlList) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "38")) {
            surgeon.surgeon$dispatch("38", new Object[]{this, exposeTrackingUrlList});
            return;
        }
        this.exposeTrackingUrlList = exposeTrackingUrlList;
    }

    public final void setFromSource(@Nullable String fromSource) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, fromSource});
            return;
        }
        this.fromSource = fromSource;
    }

    public final void setGmtModified(@Nullable String gmtModified) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, gmtModified});
            return;
        }
        this.gmtModified = gmtModified;
    }

    public final void setHasBannerTag(boolean hasBannerTag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            // The primitive is boxed with Boolean.valueOf so it fits the Object array handed to
            // the hook. setPriority and setType box with Integer.valueOf in the same way.
            surgeon.surgeon$dispatch("22", new Object[]{this, Boolean.valueOf(hasBannerTag)});
            return;
        }
        this.hasBannerTag = hasBannerTag;
    }

    /**
     * Changes one of the two identity fields. Remove the object from any HashSet or HashMap key
     * position before calling this or setGmtModified, and re-add it afterwards, otherwise the
     * changed hash makes it unfindable there.
     */
    public final void setId(@Nullable String id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, id});
            return;
        }
        this.id = id;
    }

    public final void setIdx(@Nullable String idx) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, idx});
            return;
        }
        this.idx = idx;
    }

    public final void setLastBannerIds(@Nullable String lastBannerIds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, lastBannerIds});
            return;
        }
        this.lastBannerIds = lastBannerIds;
    }

    public final void setPriority(int priority) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(priority)});
            return;
        }
        this.priority = priority;
    }

    public final void setResourceKey(@Nullable String resourceKey) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "42")) {
            surgeon.surgeon$dispatch("42", new Object[]{this, resourceKey});
            return;
        }
        this.resourceKey = resourceKey;
    }

    public final void setSmallPicUrl2(@Nullable String smallPicUrl2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, smallPicUrl2});
            return;
        }
        this.smallPicUrl2 = smallPicUrl2;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, title});
            return;
        }
        this.title = title;
    }

    public final void setType(int type) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(type)});
            return;
        }
        this.type = type;
    }

    /**
     * Keeps the given reference as is, so later changes to that VideoInfoMo object show through
     * getVideoInfo.
     */
    public final void setVideoInfo(@Nullable VideoInfoMo videoInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, videoInfo});
            return;
        }
        this.videoInfo = videoInfo;
    }

    public final void setVideoUrl(@Nullable String videoUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, videoUrl});
            return;
        }
        this.videoUrl = videoUrl;
    }
}
