/*
 * Serializable model of one user comment on a film, with author, content, media, tag, count and
 * status fields that callers read and write directly. Static helpers join a title and body into
 * one text and build an instance from an ArticleComment2, and getContent reuses that joining.
 * Status checks read the string status and the boxed realStatus. setMasterTag adds a master tag to
 * the tags list without duplicating it, and update merges another comment's non-empty values into
 * this one.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.taobao.movie.android.utils.DataUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 单影片评论实体
public class ShowComment implements Serializable {
    public static final int FROM_SINGLE_FILM_COMMENT_EDIT = 1;
    public static final int FROM_SINGLE_FILM_COMMENT_DETAIL = 2;
    public static final int STATUS_REAL_NORMAL = 0;
    public String avatar; // 用户的头像url地址
    public List<CommentReply> replies; // 回复项{} 列表
    public int favorCount; // 点赞数
    public int remark; // 是否违规
    public String showId; // String 影片id
    public String showUrl; // String 影片url
    public String content; // String 评论内容
    public String id; // String 评论id
    public String mixUserId;
    public long commentTime;
    public String nickName;
    public String markName; // 对用户的备注名称
    public String picture;
    public int platform; //3: 支付宝 2: 微信 1: pc 0: 移动
    /**
     * Starts at 2 rather than 0, and update only overwrites it with a positive value, so a merge
     * never sets it back to 0.
     */
    public int wantStatus = 2;
    public int replyCount;
    public String source;
    public String subject;
    public String title; // 评论标题
    public boolean isFavor; // 是否已经点赞
    public boolean isHelp; // 是否已经点赞有用
    public String type; // 评论类型（SHOW：电影详情QA, CINEMA：影院详情QA）
    public boolean isTradeUser; // 是否已经交易用户
    public List<ImageItem> imageList; // 媒体列表
    public ShowMo show;
    public List<TagInfo> tags;
    public String index = "0";
    public String status;
    public String userLevel;
    public String userTag;
    public String ipCityName;
    public int helpCount;
    public Integer realStatus;
    public String showName;
    public String showNameEn;
    //新增接口返回字段
    public UserVO userVO;
    public String videoId;
    /**
     * 标识评论的显示布局是否需要特殊背景处理，主要在Oscar评论详情页使用
     */
    public boolean localNeedBackground;
    //评论来源，用于客户端做曝光打点上报
    public int fromFilmSingleCommentType;
    public long showOpenTime; // 影片开影时间View排序
    public Integer unionMemberScore; // 成长分数
    public Integer unionMemberLevel; // 成长等级

    /**
     * Each constant carries a numeric id and a name string. The ids skip 7, 10, 12 and 13, so
     * ordinal and id differ: SMALL_VIDEO has id 8 but ordinal 6.
     */
    public enum CommentType {
        SHOW(1, "SHOW"),
        SHOW_LONG(2, "SHOW_LONG"),
        CINEMA(3, "CINEMA"),
        ARTICLE(4, "ERICLW"),
        VIDEO(5,"VIDEO"),
        SHOW_CREATOR(6,"主创来了"),
        SMALL_VIDEO(8,"小视频评论"),
        LONG_VIDEO(9,"长视频，电影正品"),
        DISCUSS_DETAIL(11,"讨论区详情"),
        BATTLE_DETAIL(14,"battle详情")
        ;

        CommentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        private int id;
        private String name;
    }

    /**
     * 将标题和内容拼接为完整评论文本
     */
    public static String buildCommentContent(String title, String content) {

        // Title comes first and the body second, with CRLF between them only when both are
        // non-empty. Title "Good" and content "Loved it" give "Good\r\nLoved it", a null title
        // with "Loved it" gives just "Loved it", and both empty give the empty string, never null.
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            buffer.append(title);
        }
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(buffer)) {
                buffer.append("\r\n");
            }
            buffer.append(content);
        }

        return buffer.toString();
    }

    /**
     * Copies only avatar, content, id, mix user id, time, favor count and reply count. Every other
     * field keeps its default, such as wantStatus 2 and index "0", and title stays null, so
     * getContent returns the content alone.
     */
    public static ShowComment of(ArticleComment2 comment){
        ShowComment showComment = new ShowComment();
        showComment.avatar = comment.getUserAvatar();
        showComment.content = comment.content;
        showComment.id = comment.getCommentId();
        showComment.mixUserId = comment.getMixUserId();
        showComment.commentTime = comment.commentTime;
        showComment.favorCount = comment.favorCount;
        showComment.replyCount = comment.replyCount;
        return showComment;
    }

    public String getContent() {
        return buildCommentContent(title, content);
    }

    public String getMixUserIdString() {
        // String.valueOf on a String returns it unchanged, so the result is mixUserId itself, or
        // null when it is unset.
        if (mixUserId != null) {
            return String.valueOf(mixUserId);
        }
        return null;
    }

    /**
     * 是否被语义服务器过滤评论
     * @return true,评论被过滤
     *          false,反之
     */
    public boolean hasFilterBySenseSystem() {
        // Calling equals on the constants makes a null status return false instead of throwing,
        // and NORMAL or any other value also returns false.
        if ((STATUS_BLOCK.equals(this.status))
            || (STATUS_NORMAL_NEW.equals(this.status))
                ) {
            return true;
        }
        return false;
    }

    public static final String STATUS_BLOCK = "BLOCK";
    public static final String STATUS_NORMAL = "NORMAL";

    public static final String STATUS_NORMAL_NEW = "NORMAL_NEW";

    /**
     * 服务端评论是否正常
     */
    public boolean isStatusNormalToShare() {
        // The null check comes first because comparing the Integer with an int unboxes it, which
        // would throw on null. Only a realStatus of 0 returns true.
        if (null == this.realStatus) {
            return false;
        }
        return STATUS_REAL_NORMAL == this.realStatus ? true : false;
    }

    /**
     * 设置影评大咖tag
     */
    public void setMasterTag(int masterTag){
        // Any value other than 1 leaves tags untouched.
        if (masterTag == 1) {
            if (!DataUtil.isEmpty(this.tags)) {
                boolean masterTagExist = false;
                for (TagInfo tag :
                        tags) {
                    // Every existing tag needs a non-null type, since equals is called on it.
                    if (tag.type.equals("MASTER")) {//已有影评大咖tag
                        masterTagExist = true;
                        break;
                    }
                }
                if (!masterTagExist) {
                    TagInfo tagInfo = new TagInfo();
                    tagInfo.type = "MASTER";
                    tagInfo.tag = "影评达人";
                    // Adds to the current list in place, so that list must accept add.
                    this.tags.add(tagInfo);
                }

            } else {
                // A null or empty list is replaced by a new list holding just the master tag.
                tags = new ArrayList<>();
                TagInfo tagInfo = new TagInfo();
                tagInfo.type = "MASTER";
                tagInfo.tag = "影评达人";
                this.tags.add(tagInfo);
            }
        }
    }

    @Override
    public String toString() {
        return "ShowComment{" +
                "id='" + id + '\'' +
                ", showId='" + showId + '\'' +
                ", mixUserId=" + mixUserId +
                ", showUrl='" + showUrl + '\'' +
                '}';
    }

    /**
     * Merges sc into this instance. Text fields and lists overwrite only when non-empty, numbers
     * only when positive, and realStatus only when non-null, so this merge never clears a value;
     * for example, sc.replyCount of 0 leaves the current count as it is. Fields not handled here,
     * such as replies, tags and picture, keep their current values.
     */
    public void update(ShowComment sc){
        if (sc==null){
            return;
        }
        if (!TextUtils.isEmpty(sc.id)) {
            this.id = sc.id;
        }
        if (!TextUtils.isEmpty(sc.content)) {
            this.content = sc.content;
        }
        if (!TextUtils.isEmpty(sc.title)) {
            this.title = sc.title;
        }
        if (!DataUtil.isEmpty(sc.imageList)) {
            this.imageList = sc.imageList;
        }
        if (!TextUtils.isEmpty(sc.status)) {
            this.status = sc.status;
        }
        if (!TextUtils.isEmpty(sc.showId)) {
            this.showId = sc.showId;
        }
        if (!TextUtils.isEmpty(sc.showUrl)) {
            this.showUrl = sc.showUrl;
        }
        if (sc.remark > 0) {
            this.remark = sc.remark;
        }
        if (sc.wantStatus > 0) {
            this.wantStatus = sc.wantStatus;
        }
        if (sc.commentTime > 0) {
            this.commentTime = sc.commentTime;
        }
        if (!TextUtils.isEmpty(sc.nickName)) {
            this.nickName = sc.nickName;
        }
        if (!TextUtils.isEmpty(sc.avatar)) {
            this.avatar = sc.avatar;
        }
        // These three are copied without any check, so a zero count or a false flag from sc does
        // replace the current value.
        this.favorCount = sc.favorCount;
        this.isFavor = sc.isFavor;
        this.isTradeUser = sc.isTradeUser;
        if (!TextUtils.isEmpty(sc.mixUserId)) {
            this.mixUserId = sc.mixUserId;
        }
        if (sc.platform > 0) {
            this.platform = sc.platform;
        }
        if (sc.replyCount > 0) {
            this.replyCount = sc.replyCount;
        }
        if (!TextUtils.isEmpty(sc.source)) {
            this.source = sc.source;
        }
        if (!TextUtils.isEmpty(sc.subject)) {
            this.subject = sc.subject;
        }
        if (!TextUtils.isEmpty(sc.type)) {
            this.type = sc.type;
        }
        if (null != sc.realStatus) {
            this.realStatus = sc.realStatus;
        }
    }
}
