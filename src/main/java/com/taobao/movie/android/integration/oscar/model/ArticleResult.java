/*
 * Holds one article or feed item: text, images, video and audio, media and referral data, counters
 * and display flags. The FavorAndCommentMo methods read and write isFavored, favorCount and
 * commentCount directly, so favour or comment updates change the counts the item reports. These
 * methods touch isFavored only; the separate favored field is never changed by them. getPubTime
 * turns the pubTime string into a Date and falls back to the current moment.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.friend.model.MediaMo;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

public class ArticleResult implements FavorAndCommentMo, Serializable {


    /**
     * Article type strings. The constant named TINYVIDEO holds the value "TINY_VIDEO", which has
     * an underscore.
     */
    public class ArticleType {
        public static final String TOPIC = "TOPIC";
        public static final String ARTICLE = "ARTICLE";
        public static final String COMMENT = "COMMENT";
        public static final String VERTICAL_VIDEO = "VERTICAL_VIDEO";
        public static final String PICTURE = "PICTURE";
        public static final String MULTI_PICTURE = "MULTI_PICTURE";
        public static final String TINYVIDEO = "TINY_VIDEO";
    }

    /**
     * String values matching the ARTISTE and SHOW kinds named for referType.
     */
    public class ReferType {
        public static final  String ARTISTE = "ARTISTE";
        public static final String SHOW = "SHOW";
    }

    public FeedInfoModel feedInfo;

    public Integer audioDuration;
    public String audioUrl;
    public int commentCount;
    public int favorCount;
    public int userCount;
    /**
     * 资讯标题
     */
    public String title;
    /**
     * 文章类型
     */
    public String type;
    /**
     * 文章分类
     */
    public String category;
    public boolean favored;
    /**
     * 是否点赞
     */
    public boolean isFavored = false;
    /**
     * ID
     */
    public String id;
    /**
     * hasVideo is held as a String, not a boolean.
     */
    public String hasVideo;
    /**
     * 小图片
     */
    public String mediaImage;
    /**
     * 备注
     */
    public String remark;

    /**
     * 活动标签
     */
    public String showDetailTag;
    public String showDetailTagCode;

    /**
     * 大图
     */
    @Nullable
    public String specialImage;

    /**
     * 长图
     */
    @Nullable
    public String longImage;

    /**
     * 描述
     */
    @Nullable
    public String summary;
    /**
     * 发布时间
     */
    public String pubTime;
    public double pv;
    /**
     * 文章链接
     */
    public String url;
    /**
     * 推荐排序
     */
    public Integer recommend;
    public String body;
    public SmartVideoMo video;
    /**
     * 媒体信息
     */
    public MediaMo mediaInfo;
    public String media;
    /**
     * 关联ID 可能为showId
     */
    public String referId;
    /**
     * 关联名称
     */
    public String referName;
    /**
     * 关联类型 ARTISTE/SHOW
     */
    public String referType;
    public String jumpUrl;
    public String imageJumpUrl;
    public String artisteUrl;
    public MediaMo mediaResult;

    public int localIndex;
    /**
     * 评论列表地址
     */
    public String commentListUrl;

    public boolean hideHeader = true;//隐藏头像、更多头部信息,默认隐藏
    public boolean hideBottomLine = false;//隐藏底部分割线

    public int change;

    /**
     * The favour target id is simply the article id.
     */
    @Override
    public String getAddFavorId() {
        return id;
    }

    /**
     * Only isFavored is written here, and favorCount is left for updateFavorCount to change.
     */
    @Override
    public void updateFavorState(boolean favored) {
        isFavored = favored;
    }

    @Override
    public boolean getFavorState() {
        return isFavored;
    }

    @Override
    public void updateFavorCount(int count) {
        favorCount = count;
    }

    @Override
    public int getFavorCount() {
        return favorCount;
    }

    @Override
    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public void updateCommentCount(int count) {
        commentCount = count;

    }

    /**
     * An empty pubTime or a ParseException from DateUtils.parseDateTime yields a new Date for now.
     * A missing or malformed string therefore shows as the current moment instead of throwing.
     */
    public Date getPubTime() {
        try {
            if (TextUtils.isEmpty(pubTime)) {
                return new Date();
            }
            return DateUtils.parseDateTime(pubTime);
        } catch (ParseException e) {
        }
        return new Date();
    }
}
