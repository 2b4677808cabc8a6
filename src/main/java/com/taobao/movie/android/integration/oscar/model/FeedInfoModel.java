/*
 * Holds one feed item as received from the server plus local-only flags, and turns it into the
 * other shapes the app consumes. The favor and comment accessors let shared UI read and update
 * favor state and counts. convertToArticleMode copies the fields into an ArticleResult once, and
 * for video types also into a SmartVideoMo. It caches that result in articleResult. Helper getters
 * return the first image, a play URL chosen by quality order, or jump and tracking URLs from the
 * url map, and return null when nothing fits. Every method first checks the static ISurgeon hook
 * and, when the hook supports that method's key, returns its dispatch result instead of running
 * the body.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.taobao.movie.android.utils.CollectionUtils;

public class FeedInfoModel implements FavorAndCommentMo, Serializable, Cloneable {
    /**
     * Static, so one hook serves all instances, and each method consults it before doing its own
     * work.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Defaults to an empty string rather than null.
     */
    public String scm = "";
    public String logoName;
    public String logoUrl;
    public List<FeedbackItemModel> negativeFeedbackItemList;
    public String trackInfo;
    public String watermarkUrl;
    public boolean verticalVideo;
    public String videoWatermark;
    public String shareUrl;
    public com.taobao.movie.android.integration.friend.model.MediaMo media;
    public String id;
    public String favorType;
    public String commentType;
    public boolean favored;
    public int favorCount;
    public int commentCount;
    /**
     * Defaults to true.
     */
    public boolean hideHeader = true;
    public long Local_DB_ID;
    public double remark;
    /**
     * Boxed so that null means "not sent". convertToArticleMode writes change only when this is
     * non-null.
     */
    public Boolean contentChanged;
    public String sourceUrl;
    public String title;
    public String content;
    public String desc;
    public List<String> imageList;
    public List<String> showIds;

    public List<FeedInfoModel> embedFeeds;
    public ArrayList<com.taobao.movie.android.integration.friend.model.MediaMo> recMedias;

    public boolean Local_Is_Ad;
    public boolean Local_Is_Top_Data;
    public long publishTime;
    public String showName;
    public ShowMo showVO;
    @Deprecated
    public String tag;
    public String feedTag;
    public String feedTagColor;
    public boolean focusTag;
    public String extId;

    public String showId;
    public String artisteId;
    public String artisteName;
    public String mediaName;
    private String mediaIcon;
    public String videoId;

    public String feed_page;
    public String userAvatar;
    public String userNick;
    public int userCount;

    public ArrayList<String> ossImageList;

    public String communityText;
    public String titleImage;

    public Map<String, String> playUrl;
    public Map<String, String> playSize;
    public int duration;
    /**
     * Defaults to -1 and is copied unchanged into SmartVideoMo.playCount.
     */
    public int playCount = -1;

    public int pv;

    public int innerType; // 取值见 FeedType
    public String innerId;
    public int imageCount;
    public int layout;//0 : no pic, 1 : big pic, 2 : one pic, 3 : three pic
    public long time;

    public String articleGifCover;
    public Map<String, String> url;

    public int localField_Page;
    public boolean localFieldIsRecommend;
    public String local_parentId;
    public String local_parentInnerId;
    public int local_parentInnertype;
    public int local_innerStyle;

    public int coverWidth;
    public int coverHeight;

    public int publishType;
    /**
     * Cache filled by convertToArticleMode. Because clone is shallow, a clone shares this
     * reference with its original.
     */
    private ArticleResult articleResult;
    public Integer discussFeedIndex;

    public boolean Local_Has_Read;

    /**
     * Values compared against innerType. There is no constant for 17.
     */
    public class FeedType {
        public static final int ARTICLE = 1;
        public static final int TOPIC = 2;
        public static final int PICTURE = 3;
        public static final int SMALLVIDEO = 4;// 小视频
        public static final int MAGICCOMMENT = 5;
        public static final int PREDICTFILM = 6;
        public static final int DY_ARTICLE = 7;
        public static final int DY_VIDEO = 8;
        public static final int HOME_ENTRANCE = 9;
        public static final int SUBJECT = 10;
        public static final int GALLERY = 11;
        public static final int DISCUSSINON_BOARD = 12; // 全部讨论
        public static final int MEDIAACCOUNT_RECOMMEND = 13;
        public static final int TOP_100_WATCH = 14; // Top 100 模板
        public static final int HOT_TOPIC = 15; //话题类型
        public static final int FILM_LIST = 16;
        public static final int BILLBOARD_FEED = 18;
        public static final int AD_FEED = 19;
    }

    /**
     * Values compared against layout. getMediaTypeForUt treats 1, 2 and 3 as picture layouts.
     */
    public class LayoutType {
        public static final int NOPICTRUE = 0;
        public static final int BIGPICTRUE = 1;
        public static final int ONEPICTRUE = 2;
        public static final int THREEPICTRUE = 3;
    }


    public class LocalLayoutInnerType {
        public static final int FEED_NORMAL = 0;
        public static final int FEED_CARD_TOP = 1;
        public static final int FEED_CARD_BODY = 2;
        public static final int FEED_CARD_BOTTOM = 3;
        public static final int FEED_CARD_TOP_BOTTOM = 4;
    }

    /**
     * Returns "3" for a vertical video type, "2" for a non-vertical video type, "1" for a picture
     * layout, and "" otherwise. Each non-empty answer also needs media to be non-null and
     * isMediaFeedInfo to be true. Example: innerType 8, verticalVideo false, media.type 2 and
     * publishType 1 gives "2". Both branches test the same media condition, so a video type that
     * fails it in the first branch also fails in the layout branch and gets "".
     */
    public String getMediaTypeForUt() {
        ISurgeon surgeon = $surgeonFlag;
        // When a hook is installed and supports this key, its result replaces the body below.
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        if (innerType == FeedType.SMALLVIDEO ||
                innerType == FeedType.PREDICTFILM ||
                innerType == FeedType.DY_VIDEO) {
            if (verticalVideo) {
                //短视频
                if (media != null && isMediaFeedInfo()) {
                    return "3";
                }
            } else {
                //大视频
                if (media != null && isMediaFeedInfo()) {
                    return "2";
                }
            }
        }
        if (layout == LayoutType.BIGPICTRUE ||
                layout == LayoutType.ONEPICTRUE ||
                layout == LayoutType.THREEPICTRUE) {
            //图文
            if (media != null && isMediaFeedInfo()) {
                return "1";
            }
        }
        return "";
    }

    /*是否是商业feed流*/
    public boolean isBusinessFeedInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns false when media is null. This needs media.type 1 while isMediaFeedInfo needs 2,
        // so the two methods never both return true.
        return media != null && media.type == 1;
    }

    public boolean isInFeedFavorPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // TextUtils.equals compares without throwing on null, so a null feed_page gives false.
        return TextUtils.equals(feed_page, "2");
    }

    @Deprecated
    public boolean isMediaFeedInfo() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // All three conditions must hold: media is non-null, media.type is 2 and publishType is 1.
        return media != null &&
                media.type == 2 &&
                publishType == 1;
    }

    @Override
    public String getAddFavorId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        // 6 equals FeedType.PREDICTFILM. Those feeds favor by videoId, and all others by innerId.
        if (innerType == 6) {
            return videoId;
        }
        return innerId;
    }

    @Override
    public boolean getFavorState() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return favored;
    }

    @Override
    public void updateFavorState(boolean isFavored) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, isFavored});
            return;
        }
        // Changes only this object. An ArticleResult already cached by convertToArticleMode keeps
        // the isFavored value it copied earlier.
        favored = isFavored;
    }

    @Override
    public int getFavorCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return favorCount;
    }

    @Override
    public void updateFavorCount(int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, count});
            return;
        }
        favorCount = count;
    }

    @Override
    public int getCommentCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return commentCount;
    }

    @Override
    public void updateCommentCount(int count) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, count});
            return;
        }
        commentCount = count;
    }

    public boolean hideBottomLine = false;

    @Deprecated
    public String topTag;

    public ArticleResult convertToArticleMode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (ArticleResult) surgeon.surgeon$dispatch("12", new Object[]{this});
        }
        // Returns the first conversion. Later field changes, such as updateFavorCount or
        // updateCommentCount, are not copied into it.
        if (articleResult != null) return articleResult;
        articleResult = new ArticleResult();
        articleResult.id = innerId;
        // Takes the first imageList entry, or null.
        articleResult.specialImage = fetchFirstTitleImage();
        // An empty title leaves ArticleResult.title at its own default.
        if (!TextUtils.isEmpty(title)) {
            articleResult.title = title;
        }
        if (!TextUtils.isEmpty(content)) {
            articleResult.body = content;
        }
        // The nickname is copied only when the avatar is non-empty.
        if (!TextUtils.isEmpty(userAvatar)) {
            articleResult.media = userNick;
            articleResult.mediaImage = userAvatar;
        }

        // A non-empty showId makes the refer target SHOW. Otherwise it falls back to ARTISTE, even
        // if artisteId is null.
        if (!TextUtils.isEmpty(showId)) {
            articleResult.referType = "SHOW";
            articleResult.referId = showId;
            articleResult.referName = showName;
        } else {
            articleResult.referType = "ARTISTE";
            articleResult.referId = artisteId;
            articleResult.referName = artisteName;
        }

        // Types without a branch here, such as HOME_ENTRANCE or FILM_LIST, leave type unset.
        if (innerType == FeedType.ARTICLE ||
                innerType == FeedType.DY_ARTICLE) {
            articleResult.type = "ARTICLE";
        } else if (innerType == FeedType.PICTURE) {
            articleResult.type = "PICTURE";
        } else if (innerType == FeedType.TOPIC) {
            articleResult.type = "TOPIC";
        } else if (innerType == FeedType.MAGICCOMMENT) {
            articleResult.type = "COMMENT";
        } else if (innerType == FeedType.SMALLVIDEO ||
                innerType == FeedType.PREDICTFILM ||
                innerType ==FeedInfoModel.FeedType.DY_VIDEO) {
            if(verticalVideo){
                articleResult.type = "VERTICAL_VIDEO";
            }else{
                articleResult.type = "TINY_VIDEO";
            }
        }
        // String.valueOf on a double, so 8.5 becomes "8.5" and the default 0 becomes "0.0".
        articleResult.remark = String.valueOf(remark);
        if (contentChanged != null){
            // Maps true to 1 and false to 0.
            articleResult.change = contentChanged?1:0;
        }
        articleResult.commentCount = commentCount;

        articleResult.mediaInfo = media;
        articleResult.favorCount = favorCount;
        articleResult.isFavored = favored;
        articleResult.userCount = userCount;

        if (url !=null && url.containsKey("jumpUrl")) {
            articleResult.jumpUrl = url.get("jumpUrl");
        }

        // Runs after the map lookup, so a non-empty sourceUrl replaces url's jumpUrl for gallery,
        // subject and discussion-board feeds.
        if ((innerType == FeedType.GALLERY
                || innerType == FeedType.SUBJECT
                || innerType == FeedType.DISCUSSINON_BOARD) && !TextUtils.isEmpty(sourceUrl)) {
            articleResult.jumpUrl = sourceUrl;
        }

        if (url !=null && url.containsKey("imageJumpUrl")) {
            articleResult.imageJumpUrl = url.get("imageJumpUrl");
        }


        // Only the three video types get a SmartVideoMo.
        if (innerType == FeedType.SMALLVIDEO ||
                innerType == FeedType.PREDICTFILM ||
                innerType ==FeedInfoModel.FeedType.DY_VIDEO) {
            SmartVideoMo smartVideoMo = new SmartVideoMo();
            smartVideoMo.id = innerId;
            smartVideoMo.title = title;
            smartVideoMo.author = mediaName;
            smartVideoMo.avatar = mediaIcon;
            smartVideoMo.playUrl = playUrl;
            smartVideoMo.playSize = playSize;
            smartVideoMo.duration = duration;
            smartVideoMo.tbVideoId = videoId;
            smartVideoMo.favorCount = favorCount;
            smartVideoMo.commentCount = commentCount;
            smartVideoMo.favored = favored;
            smartVideoMo.feedId = id;
            smartVideoMo.showId = showId;
            smartVideoMo.showName = showName;
            smartVideoMo.videoWatermark = videoWatermark;
            smartVideoMo.watermarkUrl = watermarkUrl;
            smartVideoMo.verticalVideo = verticalVideo;
            smartVideoMo.shareUrl = shareUrl;
            // The cover comes from imageList, while ossCoverUrl stays null unless verticalVideo is
            // set.
            smartVideoMo.coverUrl = fetchFirstTitleImage();
            smartVideoMo.ossCoverUrl = fetchFirstOssImage();
            smartVideoMo.trackInfo = trackInfo;
            smartVideoMo.playCount = playCount;
            // PREDICTFILM gets source code 1. DY_VIDEO gets 2 plus its source id and extId.
            // SMALLVIDEO leaves all three at their defaults.
            if(innerType==FeedType.PREDICTFILM){
                smartVideoMo.videoSourceCode = 1;
            }else if(innerType== FeedInfoModel.FeedType.DY_VIDEO){
                smartVideoMo.videoSourceCode = 2;
                smartVideoMo.videoSourceId = videoId;
                smartVideoMo.extId = extId;
            }
            articleResult.video = smartVideoMo;
        }

        if (playUrl != null && playUrl.containsKey("audio")) {
            articleResult.audioUrl = playUrl.get("audio");
        }

        // Links the result back to this feed, so the two objects reference each other.
        articleResult.feedInfo = this;
        return articleResult;
    }

    /**
     * Returns null unless verticalVideo is set and ossImageList has an entry.
     */
    public String fetchFirstOssImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (String) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        if (verticalVideo && !CollectionUtils.isEmpty(ossImageList)) {
            return ossImageList.get(0);
        }
        return null;
    }

    /**
     * Same as fetchFirstOssImage but without the verticalVideo requirement.
     */
    public String fetchFirstOssImageNotVertical() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (String) surgeon.surgeon$dispatch("14", new Object[]{this});
        }
        if (!CollectionUtils.isEmpty(ossImageList)) {
            return ossImageList.get(0);
        }
        return null;
    }

    // 封面图
    public String fetchFirstTitleImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (String) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        if (!CollectionUtils.isEmpty(imageList)) {
            return imageList.get(0);
        }
        return null;
    }

    public String fetchGifCoverImage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (String) surgeon.surgeon$dispatch("16", new Object[]{this});
        }
        // Turns an empty string into null, so callers only have to test for null.
        if (TextUtils.isEmpty(articleGifCover)) {
            return null;
        }
        return articleGifCover;
    }

    public List<String> fetchTitleImageList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return (List) surgeon.surgeon$dispatch("17", new Object[]{this});
        }
        // Returns the field's own list rather than a copy, so edits by the caller change this
        // model.
        if (!CollectionUtils.isEmpty(imageList)) {
            return imageList;
        }
        return null;
    }

    /**
     * Tries the keys in the order hd, sd, ld, ud and returns the first non-empty value. Example:
     * {sd:"a", ld:"b"} gives "a". Returns null if playUrl is null or every key is missing or
     * empty.
     */
    public String getVideoUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (String) surgeon.surgeon$dispatch("18", new Object[]{this});
        }
        if (playUrl != null) {
            if (!TextUtils.isEmpty(playUrl.get("hd"))) {
                return playUrl.get("hd");
            }
            if (!TextUtils.isEmpty(playUrl.get("sd"))) {
                return playUrl.get("sd");
            }
            if (!TextUtils.isEmpty(playUrl.get("ld"))) {
                return playUrl.get("ld");
            }
            if (!TextUtils.isEmpty(playUrl.get("ud"))) {
                return playUrl.get("ud");
            }
        }
        return null;
    }

    /**
     * When needHd is false the order becomes sd, ld, hd, ud. Example: {hd:"x", ld:"y"} gives "y".
     */
    public String getVideoUrl(boolean needHd) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (String) surgeon.surgeon$dispatch("19", new Object[]{this, needHd});
        }
        if (needHd) {
            return getVideoUrl();
        }
        if (playUrl != null) {
            if (!TextUtils.isEmpty(playUrl.get("sd"))) {
                return playUrl.get("sd");
            }
            if (!TextUtils.isEmpty(playUrl.get("ld"))) {
                return playUrl.get("ld");
            }
            if (!TextUtils.isEmpty(playUrl.get("hd"))) {
                return playUrl.get("hd");
            }
            if (!TextUtils.isEmpty(playUrl.get("ud"))) {
                return playUrl.get("ud");
            }
        }
        return null;
    }

    public String getJumpUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (String) surgeon.surgeon$dispatch("20", new Object[]{this});
        }
        // A key present with a null value still returns null.
        if (url !=null && url.containsKey("jumpUrl")) {
            return url.get("jumpUrl");
        }
        return null;
    }

    /**
     * Reads the impressionTrackingUrl entry of the same url map that holds jumpUrl.
     */
    public String getTrackingUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (String) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        if (url !=null && url.containsKey("impressionTrackingUrl")) {
            return url.get("impressionTrackingUrl");
        }
        return null;
    }

    @Override
    public FeedInfoModel clone() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (FeedInfoModel) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        FeedInfoModel feed = null;
        try {
            feed = (FeedInfoModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // Won't happen
        }
        return feed;
    }
}
