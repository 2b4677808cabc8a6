/*
 * Holds two user identifiers, an avatar, a tip text, an integer remark and a status string, all
 * nullable. Every accessor follows one pattern: it checks its key against the static surgeon and,
 * when InstrumentAPI.support reports true, hands the call to surgeon$dispatch instead of touching
 * the field.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CommentHeadMo implements Serializable {
    /**
     * Static, so it is shared by all instances and is never serialized.
     */
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String avatarUrl;
    @Nullable
    private String mixUserId;
    /**
     * Boxed so that an absent remark stays null rather than zero; callers that unbox it must check
     * for null first.
     */
    @Nullable
    private Integer remark;
    @Nullable
    private String tipsDesc;
    @Nullable
    private String userCommentStatus;

    /**
     * Lists the four combinations of whether a score and a comment exist. The userCommentStatus
     * field stays a String, so matching it against a constant goes through name(), which equals
     * that constant's argument.
     */
    public enum UserCommentStatusEnum {
        NO_SCORE_NO_COMMENT("NO_SCORE_NO_COMMENT"),
        SCORE_NO_COMMENT("SCORE_NO_COMMENT"),
        NO_SCORE_COMMENT("NO_SCORE_COMMENT"),
        SCORE_COMMENT("SCORE_COMMENT");
        
        /**
         * The argument is not stored, so a constant carries no string beyond its name.
         */
        UserCommentStatusEnum(String value) {
        }
    }

    @Nullable
    public final String getAvatarUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.avatarUrl;
    }

    @Nullable
    public final String getMixUserId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.mixUserId;
    }

    @Nullable
    public final Integer getRemark() {
        ISurgeon surgeon = $surgeonFlag;
        // Keys in this class run from 1 to 10 and do not follow field order, so a method's key
        // cannot be inferred from its position.
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Integer) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.remark;
    }

    @Nullable
    public final String getTipsDesc() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.tipsDesc;
    }

    /**
     * Returns the raw string; a value outside the four enum names passes through unchanged.
     */
    @Nullable
    public final String getUserCommentStatus() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.userCommentStatus;
    }

    public final void setAvatarUrl(@Nullable String avatarUrl) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, avatarUrl});
            return;
        }
        this.avatarUrl = avatarUrl;
    }

    public final void setMixUserId(@Nullable String mixUserId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, mixUserId});
            return;
        }
        this.mixUserId = mixUserId;
    }

    /**
     * Null is accepted and stored as is.
     */
    public final void setRemark(@Nullable Integer remark) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, remark});
            return;
        }
        this.remark = remark;
    }

    public final void setTipsDesc(@Nullable String tipsDesc) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, tipsDesc});
            return;
        }
        this.tipsDesc = tipsDesc;
    }

    public final void setUserCommentStatus(@Nullable String userCommentStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, userCommentStatus});
            return;
        }
        this.userCommentStatus = userCommentStatus;
    }
}
