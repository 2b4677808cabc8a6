/*
 * Models one discussion post: server fields for the author, text, location, images, counters and
 * the show it refers to, plus transient local flags that the comment card page reads to decide
 * which parts to draw. It implements FavorAndCommentMo, so shared like and comment code can read
 * and change the favor flag and counts without knowing the concrete type. Each method first checks
 * the static patch hook with its own key and returns the dispatched value if the hook claims it.
 * Java serialization skips transient fields and runs no initializers for them, so a deserialized
 * copy holds false in every local flag instead of the defaults written here.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

public class DiscussionMo implements FavorAndCommentMo, Serializable{
    // hot-patch hook; when set, calls are dispatched to the patch
    private static transient ISurgeon $surgeonFlag;

    /**
     * type is a String, so compare it against these constants with equals rather than ==.
     */
    public static final String TYPE_NOMAL = "NORMAL";
    public static final String TYPE_QUESTION = "QUESTION";

    /**
     * The only status value for which isDiscussNormal returns true.
     */
    public static final int STATUS_NORMAL = 0;

    /**
     * Backing field for getFavorState and updateFavorState.
     */
    public boolean favor;

    public transient boolean localNeedShowSourceFrom = true;//是否需要评论卡片页显示sourceFrom

    public DiscussionSummary sourceDiscussionSummary; //原帖的讨论区概要

    public long id; //热议id
    public String type; //热议类型,NORMAL/QUESTION
    public String title; //热议标题
    public String content; //热议内容
    public long discussionAreaId; //讨论区id
    public double longitude;
    public double latitude;
    public String location;//热议地点
    public String cityCode;
    public String mixUserId;//热议用户ID
    public String userNick;//用户昵称
    public String avatar; //用户头像
    public long publishTime; //发帖时间
    public int favorCount; //点赞数量
    public int commentCount; //评论数量
    public String shareUrl; //分享链接
    public String jumpUrl;
    public List<Image> imageList; //图片列表
    public List<HotComment> hotCommentList; //热评
    public List<String> tagList; //标签列表
    /**
     * Boxed, so a post without a subject holds null rather than 0.
     */
    public Long subjectId; //热议上的本期专区id
    public String subjectTitle; //热议上的本期专区标题
    public String ipCityName; //IP所在地市级名称

    public ShowMo show;//评论上的show数据
    public String showName;//评论上的片名

    /**
     * Boxed, so an absent status stays null, and isDiscussNormal treats null as not normal.
     */
    public Integer status; //热议状态,0代表正常
    public String commentType; //评论类型
    public MovieDateMo movieDate;

    public String showId;//影片ID
    /**
     * 评论卡片页相关字段-------------------------START
     */
    public transient boolean localNeedShowBottomLine = true;//决定是否显示底部分隔线，默认展示（专门给评论卡片页使用）
    public transient boolean localNeedShowTopicTag = true;//决定是否显示话题tag标签（专门给评论卡片页使用）
    public transient boolean localNeedShowShare = true;//决定是否需要显示分享卡片（仅限有分享信息的评论使用）
    public transient boolean localNeedShowAllTxt = true;//决定是否需要显示全文（只有长文的时候的时候显示，仅限有分享信息的评论使用）
    public transient boolean localNeedShowHotComment = true;//决定是否需要显示热评
    public transient boolean localNeedShowFilmCard = false;//决定是否显示影片卡片（只限有分享信息的评论时）
    public transient boolean localNeedShowSmallFilmCard = true;//决定是否显示小影片卡片（只限有分享信息并且无卡片信息的时候）
    public transient boolean localNeedShowQuestionTitleAll = false;//决定是否显示完整的提问标题
    /**
     * 评论卡片页相关字段-------------------------END
     */

    @Override
    public boolean getFavorState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return favor;
    }

    @Override
    public void updateFavorState(boolean state) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, state});
            return;
        }
        // Only the local field changes; this method sends nothing to a server and refreshes no
        // view.
        favor = state;
    }

    @Override
    public int getFavorCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return favorCount;
    }

    @Override
    public void updateFavorCount(int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, count});
            return;
        }
        // Sets the count as given, with no check against favor; callers keep the two consistent.
        favorCount = count;
    }

    @Override
    public int getCommentCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Integer) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return commentCount;
    }

    @Override
    public void updateCommentCount(int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, count});
            return;
        }
        // Overwrites the local counter only, like the favor setters above.
        commentCount = count;
    }

    @Override
    public String getAddFavorId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Concatenation renders the numeric id as a decimal string. For example, id 12345 gives
        // "12345", and an unset id gives "0".
        return id + "";
    }

    public boolean isDiscussNormal(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // The null check runs first, so a missing status returns false instead of failing while
        // unboxing. For example, status 0 gives true, and 1 or null gives false.
        return status != null && status == STATUS_NORMAL;
    }
}
