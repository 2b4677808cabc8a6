/*
 * Holds fifteen private values about a project, among them poster, name, id, score texts, rating,
 * want count and state, venue, item, approval, and flags for want display and video. Each value
 * has a getter and setter pair. Every accessor first asks InstrumentAPI.support whether the static
 * $surgeonFlag handles its key; if so, it returns or forwards through surgeon$dispatch instead of
 * touching the field. Getters use the odd keys 1 to 29 and each setter the next even key, so a new
 * pair needs the next unused keys, 31 and 32.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.VenueBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectStaticApproval;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ProjectDetailTitleBarInfo implements Serializable {
    /**
     * Static, so one hook serves every instance and is not part of serialized state; every
     * accessor below reads it.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private VenueBean venue;

    @Nullable
    private String posterUrl;

    @Nullable
    private String itemName;

    /**
     * Boxed Long, so an unset id stays null rather than 0; callers unboxing it must check for null
     * first.
     */
    @Nullable
    private Long projectId;

    @Nullable
    private String scoreDes;

    @Nullable
    private String scoreSubDes;

    /**
     * Boxed Integer: null means no rating was set, which is distinct from a rating of 0.
     */
    @Nullable
    private Integer ratingStar;

    @Nullable
    private String wantNumDes;

    @Nullable
    private String wantNumSufDes;

    /**
     * Holds true, false, or null when never set; getWantStatus hands back the object as stored.
     */
    @Nullable
    private Boolean wantStatus;

    @Nullable
    private ProjectItem item;

    @Nullable
    private ProjectStaticApproval approval;

    /**
     * Like wantStatus, a nullable Boolean, so if (getShowWant()) would throw NullPointerException
     * when it is unset.
     */
    @Nullable
    private Boolean showWant;

    /**
     * A plain nullable string; unlike the title getters of ProjectDesc, nothing supplies a default
     * when it is empty.
     */
    @Nullable
    private String guideCat;

    /**
     * The only primitive field here, so it defaults to false and can never be null, unlike the
     * other fourteen.
     */
    private boolean hasVideo;

    /**
     * Uses key 1, and setPosterUrl uses 2. The dispatched value is cast to String, so a hook must
     * return a String or null.
     */
    @Nullable
    public final String getPosterUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return posterUrl;
    }

    @Nullable
    public final String getItemName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return itemName;
    }

    /**
     * The dispatch result is cast to Long, so a hook returning another number type, such as
     * Integer, fails with ClassCastException.
     */
    @Nullable
    public final Long getProjectId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return projectId;
    }

    @Nullable
    public final String getScoreDes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return scoreDes;
    }

    @Nullable
    public final String getScoreSubDes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return scoreSubDes;
    }

    /**
     * Returns the boxed field as stored; no range check is applied, so any int or null passes
     * through.
     */
    @Nullable
    public final Integer getRatingStar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Integer) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return ratingStar;
    }

    @Nullable
    public final String getWantNumDes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return wantNumDes;
    }

    @Nullable
    public final String getWantNumSufDes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return wantNumSufDes;
    }

    @Nullable
    public final Boolean getWantStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (Boolean) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return wantStatus;
    }

    /**
     * Returns the stored ProjectItem reference itself, so changes made through it are seen by
     * every holder of this object.
     */
    @Nullable
    public final ProjectItem getItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (ProjectItem) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return item;
    }

    @Nullable
    public final VenueBean getVenue() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (VenueBean) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return venue;
    }

    @Nullable
    public final ProjectStaticApproval getApproval() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (ProjectStaticApproval) surgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return approval;
    }

    @Nullable
    public final Boolean getShowWant() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return (Boolean) surgeon.surgeon$dispatch("25", new Object[]{this});
        }
        return showWant;
    }

    @Nullable
    public final String getGuideCat() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            return (String) surgeon.surgeon$dispatch("27", new Object[]{this});
        }
        return guideCat;
    }

    /**
     * The dispatch result is cast to Boolean and then unboxed to boolean, so a hook that returns
     * null here throws NullPointerException instead of yielding false.
     */
    public final boolean getHasVideo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            return (Boolean) surgeon.surgeon$dispatch("29", new Object[]{this});
        }
        return hasVideo;
    }

    /**
     * When the hook handles key 2, the method returns right after dispatch, so the field stays
     * unchanged unless the hook sets it.
     */
    public final void setPosterUrl(@Nullable String posterUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, posterUrl});
            return;
        }
        this.posterUrl = posterUrl;
    }

    public final void setItemName(@Nullable String itemName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, itemName});
            return;
        }
        this.itemName = itemName;
    }

    public final void setProjectId(@Nullable Long projectId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, projectId});
            return;
        }
        this.projectId = projectId;
    }

    public final void setScoreDes(@Nullable String scoreDes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, scoreDes});
            return;
        }
        this.scoreDes = scoreDes;
    }

    public final void setScoreSubDes(@Nullable String scoreSubDes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, scoreSubDes});
            return;
        }
        this.scoreSubDes = scoreSubDes;
    }

    public final void setRatingStar(@Nullable Integer ratingStar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, ratingStar});
            return;
        }
        this.ratingStar = ratingStar;
    }

    public final void setWantNumDes(@Nullable String wantNumDes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, wantNumDes});
            return;
        }
        this.wantNumDes = wantNumDes;
    }

    public final void setWantNumSufDes(@Nullable String wantNumSufDes) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, wantNumSufDes});
            return;
        }
        this.wantNumSufDes = wantNumSufDes;
    }

    /**
     * Accepts null, which returns the state to unset; getWantStatus then returns null.
     */
    public final void setWantStatus(@Nullable Boolean wantStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, wantStatus});
            return;
        }
        this.wantStatus = wantStatus;
    }

    public final void setItem(@Nullable ProjectItem item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, item});
            return;
        }
        this.item = item;
    }

    public final void setVenue(@Nullable VenueBean venue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, venue});
            return;
        }
        this.venue = venue;
    }

    public final void setApproval(@Nullable ProjectStaticApproval approval) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, approval});
            return;
        }
        this.approval = approval;
    }

    /**
     * Declared before setShowWant yet keyed 28, after showWant's 26: keys follow each field's
     * getter, not the order of methods in the file.
     */
    public final void setGuideCat(@Nullable String guideCat) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, guideCat});
            return;
        }
        this.guideCat = guideCat;
    }

    public final void setShowWant(@Nullable Boolean showWant) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, showWant});
            return;
        }
        this.showWant = showWant;
    }

    /**
     * hasVideo is autoboxed to Boolean so it fits the Object array passed to the hook.
     */
    public final void setHasVideo(boolean hasVideo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "30")) {
            surgeon.surgeon$dispatch("30", new Object[]{this, hasVideo});
            return;
        }
        this.hasVideo = hasVideo;
    }
}
