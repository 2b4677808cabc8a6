/*
 * Helpers for comment and tag display. Seven lookups each return the name of the tag with one
 * fixed type string from a TagItemVO list. bindComment pushes a ShowComment's fields into a
 * CommonCommentView. It reduces the comment's tags to a few label strings, derives a star value
 * from the remark score and the member grade from userVO, then calls the view's setters for user
 * info, score info, content and ids.
 */
package com.taobao.movie.android.app.ui.common;

import android.text.TextUtils;

import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.app.ui.filmdetail.v2.component.hotcomment.utils.ScoreRuleKt;
import com.taobao.movie.android.integration.oscar.model.TagItemVO;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.model.show.TagInfo;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

public class OscarUiHelper {


    /**
     * Scans the whole list and keeps the last match: for tags typed "7" (name A), "3" (B) and "7"
     * (C) it returns C. Null entries are skipped, and the result is null when DataUtil.isEmpty
     * reports the list empty or when no entry matches.
     */
    public static String getType7TagName(List<TagItemVO> tags) {
        if (DataUtil.isEmpty(tags)) {
            return null;
        }
        String name = null;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i) != null && "7".equals(tags.get(i).type)) {
                name = tags.get(i).name;
            }
        }
        return name;
    }

    /**
     * Same scan with type "9"; the last matching name wins.
     */
    public static String getType9TagName(List<TagItemVO> tags) {
        if (DataUtil.isEmpty(tags)) {
            return null;
        }
        String name = null;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i) != null && "9".equals(tags.get(i).type)) {
                name = tags.get(i).name;
            }
        }
        return name;
    }

    /**
     * Same scan with type "10"; a tag typed "1" does not match, because the whole string is
     * compared.
     */
    public static String getType10TagName(List<TagItemVO> tags) {
        if (DataUtil.isEmpty(tags)) {
            return null;
        }
        String name = null;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i) != null && "10".equals(tags.get(i).type)) {
                name = tags.get(i).name;
            }
        }
        return name;
    }

    /**
     * Same scan with type "2"; null when nothing matches.
     */
    public static String getType2TagName(List<TagItemVO> tags) {
        if (DataUtil.isEmpty(tags)) {
            return null;
        }
        String name = null;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i) != null && "2".equals(tags.get(i).type)) {
                name = tags.get(i).name;
            }
        }
        return name;
    }

    /**
     * Same scan with type "1"; the last matching name wins.
     */
    public static String getType1TagName(List<TagItemVO> tags) {
        if (DataUtil.isEmpty(tags)) {
            return null;
        }
        String name = null;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i) != null && "1".equals(tags.get(i).type)) {
                name = tags.get(i).name;
            }
        }
        return name;
    }

    /**
     * Same scan with type "8"; null entries are skipped.
     */
    public static String getType8TagName(List<TagItemVO> tags) {
        if (DataUtil.isEmpty(tags)) {
            return null;
        }
        String name = null;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i) != null && "8".equals(tags.get(i).type)) {
                name = tags.get(i).name;
            }
        }
        return name;
    }

    /**
     * Same scan with type "5"; null when nothing matches.
     */
    public static String getType5TagName(List<TagItemVO> tags) {
        if (DataUtil.isEmpty(tags)) {
            return null;
        }
        String name = null;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i) != null && "5".equals(tags.get(i).type)) {
                name = tags.get(i).name;
            }
        }
        return name;
    }

    /**
     * showComment and view are used without null checks, so both must be non-null. Every label
     * starts as an empty string, so the view gets "" rather than null for tags that are absent.
     */
    public static void bindComment(final CommonCommentView view, ShowComment showComment) {
        String avatar = TextUtils.isEmpty(showComment.avatar) ? "" : showComment.avatar;
        String creatorTag = "";
        String authorTag = "";
        String nickName = "";
        String friendTag = "";
        String buyTicket = "";
        // The continue statements let each tag match at most one type, but later tags overwrite
        // earlier ones of the same type. CREATOR and MASTER take the tag's own text, while FRIEND,
        // BUYER and PRESCHEDULE take the enum's fixed desc.
        if (!DataUtil.isEmpty(showComment.tags)) {
            for (int i = 0; i < showComment.tags.size(); i++) {
                if (showComment.tags.get(i) == null) {
                    continue;
                }
                if (TagInfo.CommentTag.CREATOR.name().equals(showComment.tags.get(i).type)) {
                    creatorTag = showComment.tags.get(i).tag;
                    continue;
                }
                if (TagInfo.CommentTag.FRIEND.name().equals(showComment.tags.get(i).type)) {
                    friendTag = TagInfo.CommentTag.FRIEND.desc;
                    continue;
                }
                if (TagInfo.CommentTag.BUYER.name().equals(showComment.tags.get(i).type)) {
                    buyTicket = TagInfo.CommentTag.BUYER.desc;
                    continue;
                }
                if (TagInfo.CommentTag.PRESCHEDULE.name().equals(showComment.tags.get(i).type)) {
                    // The PRESCHEDULE label goes into nickName, which is passed as the first
                    // argument of setUserScoreInfo, not as the displayed name.
                    nickName = TagInfo.CommentTag.PRESCHEDULE.desc;
                    continue;
                }
                if (TagInfo.CommentTag.MASTER.name().equals(showComment.tags.get(i).type)) {
                    authorTag = showComment.tags.get(i).tag;
                    continue;
                }
            }
        }
        //添加分值
        float score_stars = -1f;
        //根据分值的变化显示评分
        if (showComment.remark > 0) {
            score_stars = ScoreRuleKt.convertScoreToStars(showComment.remark);
        }
        // The grade stays 0 when the comment carries no userVO.
        int grade = 0;
        if(showComment.userVO !=null){
            grade = showComment.userVO.unionMemberLevel;
        }

        //用户信息
        view.setUserNickInfo(
                avatar,
                grade,
                authorTag,
                TextUtils.isEmpty(showComment.markName) ? showComment.nickName : showComment.markName,
                creatorTag,
                score_stars,
                friendTag,
                showComment.remark,
                showComment.commentTime,
                showComment.ipCityName);

        // Both setters get the same score_stars and raw remark; the nick-info call above shows
        // markName when it is non-empty and nickName otherwise.
        view.setUserScoreInfo(nickName, buyTicket, score_stars,showComment.remark);

        //设置评价内容
        view.setCommentInfoContent(
                showComment.content,
                showComment.commentTime,
                showComment.title,
                showComment.imageList,
                showComment.isFavor,
                showComment.favorCount,
                showComment.replyCount
                );
        //设置CommentId和ShowId
        view.setShowId(showComment.showId);
        view.setCommentId(showComment.id);
    }


}
