/*
 * Holds one feed entry's data as public fields and derives display values, favor and comment
 * state, and a video model from them. Every method first asks InstrumentAPI.support whether a
 * handler is registered on $surgeonFlag under that method's string key; if so, it returns the
 * dispatched result and skips its own body. innerType drives most of the branching: it decides
 * whether an attachment exists, whether a SmartVideoMo can be built, and which id is used for
 * favoring. convertToVideoMode caches its result in localVideo, so changes made to fields after
 * the first call do not reach the returned object. The favor and comment methods satisfy
 * FavorAndCommentMo by reading and writing the plain counters.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel;
import com.taobao.movie.android.model.show.TagInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils6;
import unnamed.ResourceUtils;

public class FeedDataModel implements FavorAndCommentMo,Serializable{

    /**
     * Static and transient, so it is shared by all instances and left out of Java serialization;
     * when support reports no handler for a key, the method falls through to its local logic.
     */
    private static transient ISurgeon $surgeonFlag;
    public int layout;
    public List<String> imageList;
    public ArrayList<String> ossImageList;
    public List<FeedRankShowMo> rankShowList;
    public String title;
    public String content;
    public String desc;
    public int showCount;
    public String feedTag;
    public String feedTagColor;
    public String feedTypeTag;
    public String feedTypeColor;
    public String feedTypeBackgroudColor;
    public String id;
    public String innerId;
    public boolean localIsTopData;
    public String localParentId;
    /**
     * The default of -1 matches no FeedType constant, so until it is set hasAttachmentType returns
     * false, convertToVideoMode builds nothing, and getAddFavorId returns innerId.
     */
    public int innerType=-1;
    public long time;
    public String extId;
    public int publishType;
    public int favorCount;
    public int commentCount;
    public int collectStatus;
    public long collectCount;
    public int playCount;
    public boolean favored;
    public Set<TagInfo> userTags;
    public com.taobao.movie.android.integration.friend.model.MediaMo media;
    public Map<String,String> url;
    public String shareUrl;
    public String trackInfo;
    public CommentItemVO commentItemVO;
    public ArrayList<String> clickTrackingUrlList;
    public ArrayList<String> exposeTrackingUrlList;
    public String feed_page;

    public String showId;
    public ShowMo showVO;

    public String articleGifCover;
    public String favorType;
    public String mediaName ;
    public String mediaAvatar;
    public String showName;
    public Map<String, String> playUrl;
    public Map<String, String> playSize;
    public String videoId;
    public String videoType = "1";
    public int coverWidth;
    public int coverHeight;
    public int duration;
    public String titleImage;

    public double remark;
    public String localAttachmentType = "movie";
    public String localFeedOverAllLayout = "2";

    public boolean hasAttachmentType(){
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (boolean)$surgeonFlag.surgeon$dispatch("16", new Object[]{this});
        }

        // Only these five types count as having an attachment; for example HOT_CARD (15) or AD
        // (19) falls to default and returns false.
        switch (innerType){
            case FeedType.ARTICLE:
            case FeedType.NORMAL_VIDEO:
            case FeedType.DY_VIDEO:
            case FeedType.PREDICTFILM:
            case FeedType.DY_ARTICLE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Integer codes compared against innerType; of these, only ARTICLE, NORMAL_VIDEO, PREDICTFILM,
     * DY_ARTICLE and DY_VIDEO are checked by this class's methods.
     */
    public static class FeedType{
        public static final int ARTICLE  =  1;//文章
        public static final int NORMAL_VIDEO =  4;//视频
        public static final int PREDICTFILM =  6;//预告片
        public static final int DY_ARTICLE =  7; //点映文章
        public static final int DY_VIDEO =  8;//点映视频
        public static final int HOT_CARD =  15;
        public static final int FILM_LIST =  16;
        public static final int BILLBOARD =  18;//排行榜
        public static final int AD =  19;//广告位
        public static final int FILM_REVIEW=  26;
        public static final int SUBJECT = 10;
    }
    public static class LayoutType{
        public static final int NOPICTRUE =  0;
        public static final int BIGPICTRUE =  1;
        public static final int ONEPICTRUE =  2;
        public static final int THREEPICTRUE = 3;
        public static final int PORTRAITPICTRUE =4;
    }

    public static class CollectStatus{
        public static final int UNCOLLECTED =  0;
        public static final int COLLECTED =  1;
    }

    public String fetchFirstTitleImage() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (String)$surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }

        // When the list has entries, its first element is the cover image; otherwise the result is
        // null.
        if(!CollectionUtils6.isEmpty(imageList)){
            return imageList.get(0);
        }
        return null;
    }

    public String fetchFirstOssImage() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (String)$surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        }

        // The OSS cover is offered only for vertical videos, so a horizontal feed returns null
        // even when ossImageList has entries.
        if(this.verticalVideo && !CollectionUtils6.isEmpty(ossImageList)){
            return ossImageList.get(0);
        }
        return null;
    }

    public SmartVideoMo localVideo;
    /**
     * Lazily builds a SmartVideoMo for the three video types and keeps it in localVideo, so
     * repeated calls return the same instance.
     */
    public SmartVideoMo convertToVideoMode() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (SmartVideoMo)$surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }

        // A cached object is returned without rechecking innerType or copying any fields updated
        // since it was built.
        if(localVideo !=null){
            return localVideo;
        }

        // For non-video types nothing is built, and the method returns null unless an earlier call
        // already cached an object.
        if(innerType == FeedType.NORMAL_VIDEO || innerType == FeedType.PREDICTFILM|| innerType == FeedType.DY_VIDEO){
            localVideo = new SmartVideoMo();
            localVideo.id = innerId;
            localVideo.title = title;
            localVideo.author = mediaName;
            localVideo.avatar = mediaAvatar;
            localVideo.playUrl = playUrl;
            localVideo.playSize = playSize;
            localVideo.duration = duration;
            localVideo.tbVideoId = videoId;
            localVideo.favorCount = favorCount;
            localVideo.commentCount = commentCount;
            localVideo.favored = favored;

            // Carries the feed-level id separately from innerId, which was copied into the video's
            // own id above.
            localVideo.feedId = id;
            localVideo.showId = showId;
            localVideo.showName = showName;
            localVideo.show = showVO;
            localVideo.verticalVideo = verticalVideo;
            localVideo.shareUrl = shareUrl;
            // Both covers go through the fetch helpers, so ossCoverUrl stays null unless
            // verticalVideo is true and the OSS list is non-empty.
            localVideo.coverUrl = fetchFirstTitleImage();
            localVideo.ossCoverUrl = fetchFirstOssImage();

            localVideo.trackInfo = trackInfo;
            localVideo.playCount = playCount;
            // Trailers are tagged with source code 1; DY_VIDEO gets code 2 plus its videoId and
            // extId; NORMAL_VIDEO leaves these fields unset here.
            if(innerType == FeedType.PREDICTFILM){
                localVideo.videoSourceCode = 1;
            }else if(innerType == FeedType.DY_VIDEO){
                localVideo.videoSourceCode = 2;
                localVideo.videoSourceId = videoId;
                localVideo.extId = extId;
            }
        }

        return localVideo;
    }

    @Override
    public String getAddFavorId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String)$surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }

        // Trailers are favored by videoId, every other type by innerId; for example innerType 6
        // returns videoId, and innerType 4 returns innerId.
        if(innerType == FeedType.PREDICTFILM){
            return videoId;
        }
        return innerId;
    }

    @Override
    public boolean getFavorState() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (boolean)$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }

        return favored;
    }

    @Override
    public void updateFavorState(boolean favored) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(favored)});
            return;
        }

        this.favored = favored;
    }

    @Override
    public int getFavorCount() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (int)$surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }

        return favorCount;
    }

    @Override
    public void updateFavorCount(int cl) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(cl)});
            return;
        }

        this.favorCount = cl;
    }

    @Override
    public int getCommentCount() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (int)$surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }

        return commentCount;
    }

    public String getShowId() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            return (String)$surgeonFlag.surgeon$dispatch("8", new Object[]{this});
        }

        // A non-empty showId wins; otherwise the id comes from the embedded showVO, and with
        // neither present the result is null.
        if(!TextUtils.isEmpty(showId)){
            return showId;
        }
        return showVO  != null ? showVO.id : null;
    }

    public boolean isBusinessFeedInfo(){
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (boolean)$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }

        // Only a media whose type equals 1 counts; a null media gives false.
        if(media != null && media.type== 1){
            return true;
        }
        return false;
    }

    public String fetchGifCoverImage(){
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String)$surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }

        // An empty string is turned into null, so callers need only a null check.
        if(TextUtils.isEmpty(articleGifCover)){
            return null;
        }
        return articleGifCover;
    }

    public String getJumpUrl(){
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return (String)$surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        }

        // The jump target is read from the url map under the key "jumpUrl"; a null map or a
        // missing key gives null.
        if(url !=null && url.containsKey("jumpUrl")){
            return url.get("jumpUrl");
        }
        return null;
    }
    public String getTrackingUrl(){
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (String)$surgeonFlag.surgeon$dispatch("14", new Object[]{this});
        }

        // Same lookup as getJumpUrl but under "impressionTrackingUrl".
        if(url !=null && url.containsKey("impressionTrackingUrl")){
            return url.get("impressionTrackingUrl");
        }
        return null;
    }

    /**
     * Read by fetchFirstOssImage and copied into the cached video by convertToVideoMode; it
     * defaults to false.
     */
    public boolean verticalVideo;

    public List<FeedbackItemModel> negativeFeedbackItemList;
    @Override
    public void updateCommentCount(int cl) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(cl)});
            return;
        }

        this.commentCount = cl;
    }
    public String getEvaluationByRemark(){
        //满分10
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            return (String)$surgeonFlag.surgeon$dispatch("18", new Object[]{this});
        }

        // Maps the 0-10 remark onto five bands of width two, each inclusive at its top: 2.0 gives
        // evaluation_1, 2.5 gives evaluation_2, and 10 gives evaluation_5.
        if(remark >=0 && remark <=2){
          return ResourceUtils.getString4(R.string.feed_film_comment_evaluation_1);
        }else if(remark >2 && remark <=4) {
          return ResourceUtils.getString4(R.string.feed_film_comment_evaluation_2);
        }else if(remark >4 && remark <=6) {
          return ResourceUtils.getString4(R.string.feed_film_comment_evaluation_3);
        }else if(remark >6 && remark <=8) {
          return ResourceUtils.getString4(R.string.feed_film_comment_evaluation_4);
        }else if(remark >8 && remark <=10) {
          return ResourceUtils.getString4(R.string.feed_film_comment_evaluation_5);
        }
        // Negative values, values above 10, and NaN, for which every comparison is false, fall
        // through to an empty string.
        return "";
    }

    public boolean hasCommentExpert(){
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (boolean)$surgeonFlag.surgeon$dispatch("17", new Object[]{this});
        }

        // Returns true as soon as any tag's text equals the MASTER comment tag's desc; a null or
        // empty set gives false.
        if (userTags !=  null&& userTags.size()>0) {
            for(TagInfo tag:userTags){
                if(TextUtils.equals(TagInfo.CommentTag.MASTER.desc,tag.tag)){
                    return true;
                }
            }
        }
        return false;
    }
}
