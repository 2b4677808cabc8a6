/*
 * Sends user-tracking events for comment tags and comments through DogCat click and exposure
 * builders, all as static calls with no shared state. Every event that takes an index ends its spm
 * with a 1-based position, so index 0 becomes item 1. Most events send the same ids under both
 * camelCase and snake_case keys. Several methods send nothing for a null comment, while the favor
 * and reply clicks still send with empty ids.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.view.View;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

import org.jetbrains.annotations.Nullable;

public final class FilmTabCommentUTHelper {
    /**
     * When the dispatcher supports a method's id, the arguments go to surgeon$dispatch and the
     * body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public static final void trackCommentTabClick(@Nullable Integer type, @Nullable String code, @Nullable String showId, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{type, code, showId, Integer.valueOf(index)});
            return;
        }
        // A null type is sent as "0"; any other type becomes its decimal text, so type 3 gives
        // "3".
        Integer typeValue = type == null ? Integer.valueOf(0) : type;
        // This click uses the "comment_tag_list._item" prefix, as does the tab show event below.
        DogCat.click().setControlName("CommentTabClick").spm("comment_tag_list._item" + (index + 1)).setArgs("type", "" + typeValue, "showId", showId, "show_id", showId, "code", code, "comment_tag", code).send();
    }

    public static final void trackCommentTabShow(@Nullable View view, @Nullable Integer type, @Nullable String code, @Nullable String showId, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{view, type, code, showId, Integer.valueOf(index)});
            return;
        }
        Integer typeValue = type == null ? Integer.valueOf(0) : type;
        // The exposure is tied to the given view, which may be null here, unlike
        // trackShowCommentExposure, which requires one.
        DogCat.exposure(view).setExposureName("CommentTabShow").spm("comment_tag_list._item" + (index + 1)).setArgs("type", "" + typeValue, "code", code, "show_id", showId, "comment_tag", code).expose();
    }

    public static final void trackHotCommentClick(@Nullable ShowComment showComment, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{showComment, Integer.valueOf(index)});
        } else if (showComment == null) {
        } else {
            // Reached only for a non-null comment; UTUtil gets the 0-based index, while the spm
            // and index argument below use index + 1.
            UTUtil.trackFilmCommentItemClick(showComment.id, index, 1, showComment.remark, showComment.favorCount, showComment.replyCount, 1);
            DogCat.click().setControlName("HotCommentClick").spm("comment_list.item_" + (index + 1)).property("showId", showComment.showId).property("comment_id", showComment.id).property("show_id", showComment.showId).property("index", String.valueOf(index + 1)).property("commentId", showComment.id).send();
        }
    }

    public static final void trackShowCommentExposure(@Nullable View view, @Nullable ShowComment showComment, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{view, showComment, Integer.valueOf(index)});
        } else if (showComment != null && view != null) {
            // Sent only when both the view and the comment are present.
            ExposureDog dog = DogCat.exposure(view).setExposureName("ShowCommentShow");
            dog.spm("comment_list.item_" + (index + 1)).setArgs("commentId", showComment.id, "showId", showComment.showId, "comment_id", showComment.id, "show_id", showComment.showId, "index", String.valueOf(index + 1)).expose();
        }
    }

    public static final void trackAvatarClick(@Nullable ShowComment showComment, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{showComment, Integer.valueOf(index)});
        } else if (showComment == null) {
        } else {
            // A missing mixUserId is sent as an empty user_id.
            String str = showComment.mixUserId;
            if (str == null) {
                str = "";
            }
            DogCat.click().setControlName("AvatarClick").spm("comment_list.writer_head_" + (index + 1)).setArgs("showId", showComment.showId, "commentId", showComment.id, "show_id", showComment.showId, "comment_id", showComment.id, "index", String.valueOf(index + 1), "user_id", str).send();
        }
    }

    public static final void trackHotCommentFavorClick(@Nullable ShowComment showComment, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{showComment, Integer.valueOf(index)});
            return;
        }
        ClickCat k = DogCat.click().setControlName("HotCommentFavorClick");
        StringBuilder sb = new StringBuilder();
        sb.append("comment_list.like_");
        sb.append(index + 1);
        // A null comment still sends this click with each id as an empty string; for example,
        // index 2 gives spm comment_list.like_3.
        k.spm(sb.toString()).setArgs("showId", showComment == null ? "" : showComment.showId, "show_id", showComment == null ? "" : showComment.showId, "commentId", showComment != null ? showComment.id : "", "index", String.valueOf(index + 1)).send();
    }

    public static final void trackHotCommentReply(@Nullable ShowComment showComment, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{showComment, Integer.valueOf(index)});
            return;
        }
        ClickCat k = DogCat.click().setControlName("HotCommentReply");
        StringBuilder sb = new StringBuilder();
        sb.append("comment_list.reply_");
        sb.append(index + 1);
        // A null comment also sends this click, with empty ids.
        k.spm(sb.toString()).setArgs("showId", showComment == null ? "" : showComment.showId, "commentId", showComment == null ? "" : showComment.id, "show_id", showComment == null ? "" : showComment.showId, "comment_id", showComment != null ? showComment.id : "", "index", String.valueOf(index + 1)).send();
    }

    public static final void trackHotCommentShareClick(@Nullable ShowComment showComment, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{showComment, Integer.valueOf(index)});
        } else if (showComment == null) {
        } else {
            // Reached only for a non-null comment.
            DogCat.click().setControlName("HotCommentShareClick").spm("comment_list.share_" + (index + 1)).setArgs("showId", showComment.showId, "commentId", showComment.id, "show_id", showComment.showId, "comment_id", showComment.id, "index", String.valueOf(index + 1)).send();
        }
    }

    public static final void trackAddComment(@Nullable String showId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{showId});
        } else {
            // The spm has no position suffix, and showId is passed as given, even when null.
            DogCat.click().setControlName("AddComment").spm("comment_list.add_comment").property("show_id", showId).send();
        }
    }
}
