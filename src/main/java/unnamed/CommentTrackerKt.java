/*
 * Sends analytics events for the comment list, comment tags and hot comments. Each method first
 * checks $surgeonFlag through InstrumentAPI.support with its own key and, when that key is
 * supported, hands its arguments to surgeon$dispatch and sends nothing itself. Otherwise it builds
 * a click or exposure event through DogCat, with an spm made from a fixed prefix and the 1-based
 * position i + 1. The same ids are sent under both camelCase and snake_case keys. Some methods
 * drop a null comment, and others send empty strings in its place.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.model.comment.ShowComment;

import org.jetbrains.annotations.Nullable;

public final class CommentTrackerKt {

    /**
     * Read at the start of every method below; while InstrumentAPI.support reports the method's
     * key for it, the tracking code after the check does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The raw value goes out unchanged as show_id through ClickTrackHelper, using
     * UtTracker.INSTANCE, control name AddComment and spm comment_list.add_comment.
     */
    public static final void trackAddComment(@Nullable String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{str});
            return;
        }
        ClickTrackHelper.trackClick(UtTracker.INSTANCE, "AddComment", "comment_list.add_comment", "show_id", str);
    }

    /**
     * A null comment sends nothing. A null mixUserId is replaced with an empty string so that
     * user_id is always a string.
     */
    public static final void trackAvatarClick(@Nullable ShowComment showComment, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{showComment, Integer.valueOf(i)});
        } else if (showComment != null) {
            String str = showComment.mixUserId;
            if (str == null) {
                str = "";
            }
            ClickCat e = DogCat.INSTANCE.clickCat().controlName("AvatarClick");
            // The prefix builder and the 1-based position go to ClickCatHelper.trackWithSuffix;
            // for i = 0 the index arg is "1".
            ClickCat trackWithSuffix = ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("comment_list.writer_head_"), i + 1, e);
            trackWithSuffix.args("showId", showComment.showId, "commentId", showComment.id, "show_id", showComment.showId,
                    "comment_id", showComment.id, "index", String.valueOf(i + 1), "user_id", str).send();
        }
    }

    /**
     * A null num becomes 0, so type is sent as "0" rather than "null". For example, i = 2 gives
     * spm "comment_tag_list._item3". The str value is sent as both code and comment_tag, and str2
     * as both showId and show_id.
     */
    public static final void trackCommentTabClick(@Nullable Integer num, @Nullable String str, @Nullable String str2, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{num, str, str2, Integer.valueOf(i)});
            return;
        }
        if (num == null) {
            num = 0;
        }
        DogCat.INSTANCE.clickCat().controlName("CommentTabClick").spm(StringBuilderUtil2.createBuilder("comment_tag_list._item").append(i + 1).toString()).args("type", String.valueOf(num), "showId", str2, "show_id", str2, "code", str, "comment_tag", str).send();
    }

    /**
     * Exposure counterpart of trackCommentTabShow's click version, with the same num defaulting
     * and spm building. The view goes to exposureDog unchecked, unlike trackShowCommentShow, which
     * requires a non-null view.
     */
    public static final void trackCommentTabShow(@Nullable View view, @Nullable Integer num, @Nullable String str, @Nullable String str2, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{view, num, str, str2, Integer.valueOf(i)});
            return;
        }
        if (num == null) {
            num = 0;
        }
        DogCat.INSTANCE.exposureDog(view).exposureName("CommentTabShow").spm(StringBuilderUtil2.createBuilder("comment_tag_list._item").append(i + 1).toString()).args("type", String.valueOf(num), "code", str, "show_id", str2, "comment_tag", str).send();
    }

    /**
     * A null comment sends nothing. Besides the HotCommentClick event, it also logs through
     * TrackLogger with the comment's id, position, remark, favor count and reply count.
     */
    public static final void trackHotCommentClick(@Nullable ShowComment showComment, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{showComment, Integer.valueOf(i)});
        } else if (showComment != null) {
            TrackLogger.trackFilmCommentItemClick(showComment.id, i, 1, showComment.remark, showComment.favorCount, showComment.replyCount, 1);
            ClickCat e = DogCat.INSTANCE.clickCat().controlName("HotCommentClick");
            ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("comment_list.item_"), i + 1, e).arg("showId", showComment.showId).arg("comment_id", showComment.id).arg("show_id", showComment.showId).arg("index", String.valueOf(i + 1)).arg("commentId", showComment.id).send();
        }
    }

    /**
     * This method does not skip a null comment: it still sends the event, with empty showId,
     * show_id and commentId values. It sends no comment_id key.
     */
    public static final void trackHotCommentFavorClick(@Nullable ShowComment showComment, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{showComment, Integer.valueOf(i)});
            return;
        }
        ClickCat e = DogCat.INSTANCE.clickCat().controlName("HotCommentFavorClick");
        ClickCat trackWithSuffix = ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("comment_list.like_"), i + 1, e);
        trackWithSuffix.args("showId", showComment == null ? "" : showComment.showId,
                "show_id", showComment == null ? "" : showComment.showId,
                "commentId", showComment != null ? showComment.id : "",
                "index", String.valueOf(i + 1)).send();
    }

    /**
     * As with the favor click, a null comment still produces an event with empty ids. Here the
     * comment id goes out under both commentId and comment_id.
     */
    public static final void trackHotCommentReply(@Nullable ShowComment showComment, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{showComment, Integer.valueOf(i)});
            return;
        }
        ClickCat e = DogCat.INSTANCE.clickCat().controlName("HotCommentReply");
        ClickCat trackWithSuffix = ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("comment_list.reply_"), i + 1, e);
        trackWithSuffix.args("showId", showComment == null ? "" : showComment.showId,
                "commentId", showComment == null ? "" : showComment.id,
                "show_id", showComment == null ? "" : showComment.showId,
                "comment_id", showComment != null ? showComment.id : "",
                "index", String.valueOf(i + 1)).send();
    }

    /**
     * A null comment sends nothing. The share event carries the same id and index keys as the
     * reply event.
     */
    public static final void trackHotCommentShare(@Nullable ShowComment showComment, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{showComment, Integer.valueOf(i)});
        } else if (showComment != null) {
            ClickCat e = DogCat.INSTANCE.clickCat().controlName("HotCommentShareClick");
            ClickCat trackWithSuffix = ClickCatHelper.trackWithSuffix(StringBuilderUtil2.createBuilder("comment_list.share_"), i + 1, e);
            trackWithSuffix.args("showId", showComment.showId, "commentId", showComment.id, "show_id", showComment.showId,
                    "comment_id", showComment.id, "index", String.valueOf(i + 1)).send();
        }
    }

    /**
     * Both the view and the comment must be non-null, or nothing is sent. The spm suffix is added
     * by ExposureTagBuilder.appendIndex with i + 1.
     */
    public static final void trackShowCommentShow(@Nullable View view, @Nullable ShowComment showComment, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{view, showComment, Integer.valueOf(i)});
        } else if (showComment != null && view != null) {
            ExposureDog j = DogCat.INSTANCE.exposureDog(view).exposureName("ShowCommentShow");
            ExposureTagBuilder.appendIndex(StringBuilderUtil2.createBuilder("comment_list.item_"), i + 1, j).args("commentId", showComment.id, "showId", showComment.showId, "comment_id", showComment.id, "show_id", showComment.showId, "index", String.valueOf(i + 1)).send();
        }
    }
}
