/*
 * Holds one comment on a show together with its author, show, counts, tags and replies, and is
 * Serializable so it can be passed whole. Every method first asks InstrumentAPI whether the static
 * $surgeonFlag supports its string key; if so, the arguments go to surgeon$dispatch and that
 * result is used, otherwise the local body runs. Instances are built by of from an ArticleComment2
 * or filled field by field. update then merges a newer copy into an existing one. getContent joins
 * title and content through buildCommentContent, and setMasterTag adds a MASTER tag only when none
 * is present.
 */
package com.taobao.movie.android.model.comment;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.ImageItem;
import com.taobao.movie.android.integration.oscar.model.Perform;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.UserVO;
import com.taobao.movie.android.model.show.TagInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BuilderFinisher;
import unnamed.CollectionUtils6;
import unnamed.QuotedFieldAppender;
import unnamed.StringBuilderUtil2;

public class ShowComment implements Serializable {
    /**
     * The keys "1" to "9" each appear once in this class, one per method, so each key names
     * exactly one method.
     */
    private static transient ISurgeon $surgeonFlag = null;
    public static final int FROM_SINGLE_FILM_COMMENT_DETAIL = 2;
    public static final int FROM_SINGLE_FILM_COMMENT_EDIT = 1;
    /**
     * hasFilterBySenseSystem compares status with BLOCK and NORMAL_NEW; a status of NORMAL does
     * not satisfy that check.
     */
    public static final String STATUS_BLOCK = "BLOCK";
    public static final String STATUS_NORMAL = "NORMAL";
    public static final String STATUS_NORMAL_NEW = "NORMAL_NEW";
    /**
     * isStatusNormalToShare tests realStatus against the literal 0, which equals this value.
     */
    public static final int STATUS_REAL_NORMAL = 0;
    public String avatar;
    public long commentTime;
    public String content;
    public int favorCount;
    public int fromFilmSingleCommentType;
    public int helpCount;
    public String id;
    public List<ImageItem> imageList;
    public String index = "0";
    public String ipCityName;
    public boolean isFavor;
    public boolean isHelp;
    public boolean isTradeUser;
    public boolean localNeedBackground;
    public String markName;
    public String mixUserId;
    public String nickName;
    public String outId;
    public Perform performVO;
    public String picture;
    public int platform;
    /**
     * Boxed, so it may be null: isStatusNormalToShare treats null as not normal, and update copies
     * it only when non-null.
     */
    public Integer realStatus;
    public int remark;
    public List<CommentReply> replies;
    public int replyCount;
    public ShowMo show;
    public String showId;
    public String showName;
    public String showNameEn;
    public long showOpenTime;
    public String showUrl;
    public String source;
    public String status;
    public String subject;
    public List<TagInfo> tags;
    public boolean thirdPlatformY;
    public String title;
    public String type;
    public Integer unionMemberLevel;
    public Integer unionMemberScore;
    public String userLevel;
    public String userTag;
    public UserVO userVO;
    public String videoId;
    /**
     * Starts at 2, which of leaves in place. update replaces it only with a positive value, so a
     * source holding 0 keeps the current value.
     */
    public int wantStatus = 2;

    /**
     * Each constant pairs a numeric id with a label. The ids skip 7, 10, 12 and 13, and some
     * labels differ from the constant names, so values should be looked up by getId or getName
     * rather than ordinal() or name().
     */
    public enum CommentType {
        SHOW(1, "SHOW"),
        SHOW_LONG(2, "SHOW_LONG"),
        CINEMA(3, "CINEMA"),
        ARTICLE(4, "ERICLW"),
        VIDEO(5, "VIDEO"),
        SHOW_CREATOR(6, "主创来了"),
        SMALL_VIDEO(8, "小视频评论"),
        LONG_VIDEO(9, "长视频，电影正品"),
        DISCUSS_DETAIL(11, "讨论区详情"),
        BATTLE_DETAIL(14, "battle详情");
        
        private int id;
        private String name;

        private CommentType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Joins title and content with a CRLF, inserted only when both parts are non-empty; null and
     * empty parts are skipped. For example ("Great", "Loved it") gives "Great\r\nLoved it", (null,
     * "Loved it") gives "Loved it", and two empty parts give "".
     */
    public static String buildCommentContent(String title, String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{title, content});
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            sb.append(title);
        }
        if (!TextUtils.isEmpty(content)) {
            // Tests the builder rather than title, so the separator follows only text that was
            // actually appended.
            if (!TextUtils.isEmpty(sb)) {
                sb.append("\r\n");
            }
            sb.append(content);
        }
        return sb.toString();
    }

    /**
     * Returns the title and content combined, not the raw content field; read content directly
     * when only the body is wanted.
     */
    public String getContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (String) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return buildCommentContent(this.title, this.content);
    }

    public String getMixUserIdString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.mixUserId;
    }

    /**
     * True for status BLOCK or NORMAL_NEW. Null, NORMAL and any other value give false, and
     * calling equals on the constants keeps a null status from throwing.
     */
    public boolean hasFilterBySenseSystem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        return STATUS_BLOCK.equals(this.status) || STATUS_NORMAL_NEW.equals(this.status);
    }

    /**
     * The null check runs first, so unboxing never meets null and a missing realStatus gives
     * false.
     */
    public boolean isStatusNormalToShare() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        Integer realStatus = this.realStatus;
        return realStatus != null && realStatus.intValue() == 0;
    }

    /**
     * Does nothing unless masterFlag is 1. When CollectionUtils6.isEmpty reports tags as empty, a
     * fresh list holding one MASTER tag replaces it. Otherwise a MASTER tag is appended to the
     * existing list only when the scan finds none, so repeated calls add no duplicates.
     */
    public void setMasterTag(int masterFlag) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(masterFlag)});
        } else if (masterFlag == 1) {
            if (CollectionUtils6.isEmpty(this.tags)) {
                this.tags = new ArrayList<>();
                TagInfo tagInfo = new TagInfo();
                tagInfo.type = "MASTER";
                tagInfo.tag = "影评达人";
                this.tags.add(tagInfo);
                return;
            }
            boolean hasMaster = false;
            Iterator<TagInfo> it = this.tags.iterator();
            while (true) {
                if (it.hasNext()) {
                    // The scan stops at the first MASTER tag, and every tag before it must have a
                    // non-null type because equals is called on it.
                    if (it.next().type.equals("MASTER")) {
                        hasMaster = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!hasMaster) {
                TagInfo tagInfo2 = new TagInfo();
                tagInfo2.type = "MASTER";
                tagInfo2.tag = "影评达人";
                this.tags.add(tagInfo2);
            }
        }
    }

    /**
     * Covers only id, showId, mixUserId and showUrl, in that order, after the "ShowComment{id='"
     * prefix. mixUserId is appended directly to the builder, while the others go through the
     * helpers with a single-quote character.
     */
    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        StringBuilder createBuilder = StringBuilderUtil2.createBuilder("ShowComment{id='");
        QuotedFieldAppender.append(createBuilder, this.id, '\'', ", showId='");
        QuotedFieldAppender.append(createBuilder, this.showId, '\'', ", mixUserId=");
        return BuilderFinisher.finish(createBuilder.append(this.mixUserId).append(", showUrl='"), this.showUrl, '\'', '}');
    }

    /**
     * Copies seven fields: avatar, content, id, mixUserId, commentTime, favorCount and replyCount.
     * Everything else keeps its default, such as wantStatus 2 and index "0". The argument is
     * dereferenced at once, so it must not be null.
     */
    public static ShowComment of(ArticleComment2 articleComment2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ShowComment) surgeon.surgeon$dispatch("1", new Object[]{articleComment2});
        }
        ShowComment showComment = new ShowComment();
        showComment.avatar = articleComment2.getUserAvatar();
        showComment.content = articleComment2.content;
        showComment.id = articleComment2.getCommentId();
        showComment.mixUserId = articleComment2.getMixUserId();
        showComment.commentTime = articleComment2.commentTime;
        showComment.favorCount = articleComment2.favorCount;
        showComment.replyCount = articleComment2.replyCount;
        return showComment;
    }

    /**
     * Merges newer values into this comment, and a null argument changes nothing. Empty strings
     * and empty image lists never overwrite. Most numbers overwrite only when positive.
     */
    public void update(ShowComment showComment) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, showComment});
        } else if (showComment != null) {
            if (!TextUtils.isEmpty(showComment.id)) {
                this.id = showComment.id;
            }
            if (!TextUtils.isEmpty(showComment.content)) {
                this.content = showComment.content;
            }
            if (!TextUtils.isEmpty(showComment.title)) {
                this.title = showComment.title;
            }
            if (!CollectionUtils6.isNullOrEmpty(showComment.imageList)) {
                this.imageList = showComment.imageList;
            }
            if (!TextUtils.isEmpty(showComment.status)) {
                this.status = showComment.status;
            }
            if (!TextUtils.isEmpty(showComment.showId)) {
                this.showId = showComment.showId;
            }
            if (!TextUtils.isEmpty(showComment.showUrl)) {
                this.showUrl = showComment.showUrl;
            }
            // remark, wantStatus, commentTime, platform and replyCount all use > 0, so a current
            // remark of 4 merged with a source remark of 0 stays 4.
            if (showComment.remark > 0) {
                this.remark = showComment.remark;
            }
            if (showComment.wantStatus > 0) {
                this.wantStatus = showComment.wantStatus;
            }
            if (showComment.commentTime > 0) {
                this.commentTime = showComment.commentTime;
            }
            if (!TextUtils.isEmpty(showComment.nickName)) {
                this.nickName = showComment.nickName;
            }
            if (!TextUtils.isEmpty(showComment.avatar)) {
                this.avatar = showComment.avatar;
            }
            // These three copy without any check, unlike the rest. A source with favorCount 0 and
            // isFavor false resets a favored comment's count to 0 and clears the flag.
            this.favorCount = showComment.favorCount;
            this.isFavor = showComment.isFavor;
            this.isTradeUser = showComment.isTradeUser;
            if (!TextUtils.isEmpty(showComment.mixUserId)) {
                this.mixUserId = showComment.mixUserId;
            }
            if (showComment.platform > 0) {
                this.platform = showComment.platform;
            }
            if (showComment.replyCount > 0) {
                this.replyCount = showComment.replyCount;
            }
            if (!TextUtils.isEmpty(showComment.source)) {
                this.source = showComment.source;
            }
            if (!TextUtils.isEmpty(showComment.subject)) {
                this.subject = showComment.subject;
            }
            if (!TextUtils.isEmpty(showComment.type)) {
                this.type = showComment.type;
            }
            // Any non-null value replaces the current one, including 0, whereas a null source
            // leaves the current realStatus in place.
            Integer realStatus = showComment.realStatus;
            if (realStatus != null) {
                this.realStatus = realStatus;
            }
        }
    }
}
