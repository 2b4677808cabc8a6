/*
 * Describes the request that changes a comment's help status and answers with a Boolean. The
 * caller sets commentId and operationType through the setters. Every accessor first offers itself
 * to the static ISurgeon hook.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class CommentChangeHelpStatusRequest extends BaseRequest<Boolean> {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String commentId;
    @Nullable
    private Integer operationType;

    /**
     * Marks the call as needing both ecode and session, unlike the banner request in this package.
     */
    public CommentChangeHelpStatusRequest() {
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
        this.API_NAME = "mtop.film.mtopcommentapi.changehelpstatus";
        this.VERSION = "1.0";
    }

    @Nullable
    public final String getCommentId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.commentId;
    }

    @Nullable
    public final Integer getOperationType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.operationType;
    }

    public final void setCommentId(@Nullable String commentId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, commentId});
        } else {
            this.commentId = commentId;
        }
    }

    /**
     * Getter and setter indexes pair as 1/2 for commentId and 3/4 for operationType. operationType
     * is boxed, so null is a valid unset value.
     */
    public final void setOperationType(@Nullable Integer operationType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, operationType});
        } else {
            this.operationType = operationType;
        }
    }
}
