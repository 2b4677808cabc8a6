/*
 * Serializable video model that carries playback URLs keyed by quality, pricing and right flags,
 * favor and comment counters, and a cached authorization timestamp. The numeric fields videoType
 * (2 means long) and videoSourceCode (1 or 2) sort each instance into long, Youku-long, Dayu,
 * preview or smart kinds, and those checks pick the favor and comment request types, the player
 * SourceType and the favor id. URL lookups walk playUrl in either a fixed quality order or a
 * priority list from VideoMoUtil. needAuth and onAuthDone share authTime and onAuth to limit
 * re-authorization to once every 30 minutes, and updateLongVideoInfo merges a fetched long-video
 * record into an existing instance. Every method first asks InstrumentAPI.support with its own
 * string key and returns the dispatched result instead of running its body when that check passes.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.bean.RecommentTagVO;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.videobase.controller.VideoSrcData;
import com.alibaba.pictures.videobase.player.SourceType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.feedback.model.FeedbackItemModel;
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType;
import com.taobao.movie.android.integration.utils.VideoMoUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ImageSpec;
import unnamed.NetworkUtils2;
import unnamed.CollectionUtils6;
import unnamed.JsonUtils3;

public class SmartVideoMo implements VideoSrcData, FavorAndCommentMo, IVideoAuthMo, Serializable {
    /**
     * Shared by every instance and read at the top of every method, where it is passed with a
     * per-method string key to InstrumentAPI.support.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 1800000 ms is 30 minutes. needAuth compares against the same literal rather than this
     * constant, so both must change together.
     */
    public static final int AUTH_PERIOD = 1800000;
    /**
     * Matches the videoType value that isLongVideo and the other long-video checks test for.
     */
    public static final int TYPE_LONG_VIDEO = 2;
    /**
     * getVideoTypeWithDefault returns this value when videoType is still 0.
     */
    public static final int TYPE_SHORT_VIDEO = 1;
    public static final int VIDEO_TAG_TYPE_PREVIEW = 1;
    public AffectMo affect;
    /**
     * Epoch milliseconds of the last completed authorization. It starts at 0, so the first
     * needAuth check on an eligible video sees a huge elapsed time and returns true.
     */
    public long authTime;
    public String author;
    public long availableTime;
    public String avatar;
    public int commentCount;
    public String coverUrl;
    public int duration;
    public String endHint;
    public String extId;
    public int favorCount;
    public FavorEffectVO favorEffect;
    public boolean favored;
    public String feedId;
    public OutsideVideo fullVideoInfo;
    public String gifCoverUrl;
    public Map<String, String> h5previewPlayURL;
    /**
     * Whether playback is allowed without paying. isTrialVideo, isYKNoTrySeePayVideo and
     * YoukuAccountNotChange read it, and updateLongVideoInfo refreshes the auth state only when
     * the incoming value is true.
     */
    public boolean hasRight;
    public String innerId;
    public String innerType;
    public String layout;
    public long localFieldCategoryId;
    public long localFieldDuration;
    public boolean localFieldIsRecommend;
    public int localPlayProgress;
    public int localPlayTotalTime;
    public String localRecommendReason;
    public int localTagType;
    public int localVideoHeight;
    public int localVideoWidth;
    public String local_traceId;
    public List<RecommentTagVO> longVideoRecommendTag;
    public MediaMo media;
    public List<FeedbackItemModel> negativeFeedbackItemList;
    /**
     * Read by needAuth, which returns false while this is true; onAuthDone and updateLongVideoInfo
     * (with a right) reset it to false.
     */
    public boolean onAuth;
    public boolean onAuthDone;
    public String ossCoverUrl;
    public Map<String, String> playSize;
    public int playType;
    /**
     * Maps quality keys such as "hd", "sd", "ld" and "ud" to URLs. Every URL getter returns null
     * or "" when it is null.
     */
    public Map<String, String> playUrl;
    public Map<String, String> previewPlayURL;
    public int price;
    public String priceTip;
    public String priority;
    public String publishType;
    public String purchaseTip;
    public int rank;
    public int realPrice;
    public String recommendReason;
    public int recommendType;
    public int referLabelCode;
    public int relatedType;
    public String shareUrl;
    public ShowMo show;
    public String showDetailTag;
    public String showId;
    public String showName;
    public String showSupportType;
    public Map<String, String> sizeMap;
    public String sourceUrl;
    public String sqm;
    public String subReferLabel;
    public String subReferLabelCode;
    public String subTitle;
    public String tagDesc;
    public Long time;
    public String title;
    public String trackInfo;
    public String trialTip;
    public int tryTime;
    public String validityPeriod;
    /**
     * Source code compared with 1 and 2 to tell preview, Dayu and Youku videos apart; the same
     * value means different kinds depending on videoType.
     */
    public int videoSourceCode;
    public String videoSourceId;
    /**
     * 2 marks a long video. 0 is the unset value left by of() and is read as 1 by
     * getVideoTypeWithDefault.
     */
    public int videoType;
    public String videoWatermark;
    public String vipTip;
    public String watermarkUrl;
    public String webpCoverUrl;
    public String youkuVid;
    /**
     * equals calls this.id.equals, so id must stay non-null on the receiving side; the "0" default
     * keeps that true for fresh instances.
     */
    public String id = "0";
    /**
     * Returned as the favor id for non-long videos with videoSourceCode 1, and the second fallback
     * in getId.
     */
    public String tbVideoId = "0";
    /**
     * The empty default makes getDistrType return "1" until an scm value is set.
     */
    public String scm = "";
    public long playCount = -1;
    public String localScaleType = null;
    public boolean localAutoPlay = true;
    public boolean isWaterMarkFilmDetailStyle = false;
    public boolean verticalVideo = false;
    public String feedStatus = "2";
    public boolean isTop = false;
    public boolean bindYouku = false;
    public boolean youkuVod = false;
    public boolean youkuVip = false;
    public long youkuShowPk = 0;
    /**
     * With the default 2, isYoukuH5PlayLongVideo is false; only 0 or 1 make it true.
     */
    public int longVideoType = 2;
    public String __isplaying = "0";

    /**
     * Returns true only when hasRight, bindYouku and youkuVip all match between the two instances.
     * Both arguments must be non-null because their fields are read directly.
     */
    public static boolean YoukuAccountNotChange(SmartVideoMo smartVideoMo, SmartVideoMo smartVideoMo2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "33")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("33", new Object[]{smartVideoMo, smartVideoMo2})).booleanValue();
        }
        return smartVideoMo.hasRight == smartVideoMo2.hasRight && smartVideoMo.bindYouku == smartVideoMo2.bindYouku && smartVideoMo.youkuVip == smartVideoMo2.youkuVip;
    }

    /**
     * Builds a shallow partial copy. Maps and nested objects (playUrl, media, show, affect) are
     * shared, not duplicated, and fields that are not copied keep their defaults. For example, a
     * source with price 10 gives a clone with price 0, so isShouldPayLongVideo is false on the
     * clone. tbVideoId resets to "0" and localTagType to 0, so the clone equals the source only if
     * the source's localTagType is 0.
     */
    public static SmartVideoMo cloneSmartVideoMo(SmartVideoMo smartVideoMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (SmartVideoMo) iSurgeon.surgeon$dispatch("2", new Object[]{smartVideoMo});
        }
        SmartVideoMo smartVideoMo2 = new SmartVideoMo();
        smartVideoMo2.coverUrl = smartVideoMo.coverUrl;
        smartVideoMo2.verticalVideo = smartVideoMo.verticalVideo;
        smartVideoMo2.showId = smartVideoMo.showId;
        smartVideoMo2.showName = smartVideoMo.showName;
        smartVideoMo2.sourceUrl = smartVideoMo.sourceUrl;
        smartVideoMo2.videoSourceCode = smartVideoMo.videoSourceCode;
        smartVideoMo2.videoSourceId = smartVideoMo.videoSourceId;
        smartVideoMo2.hasRight = smartVideoMo.hasRight;
        smartVideoMo2.gifCoverUrl = smartVideoMo.gifCoverUrl;
        smartVideoMo2.h5previewPlayURL = smartVideoMo.h5previewPlayURL;
        smartVideoMo2.availableTime = smartVideoMo.availableTime;
        smartVideoMo2.onAuth = smartVideoMo.onAuth;
        smartVideoMo2.ossCoverUrl = smartVideoMo.ossCoverUrl;
        smartVideoMo2.previewPlayURL = smartVideoMo.previewPlayURL;
        smartVideoMo2.title = smartVideoMo.title;
        smartVideoMo2.time = smartVideoMo.time;
        smartVideoMo2.id = smartVideoMo.id;
        smartVideoMo2.videoType = smartVideoMo.videoType;
        smartVideoMo2.extId = smartVideoMo.extId;
        smartVideoMo2.relatedType = smartVideoMo.relatedType;
        smartVideoMo2.media = smartVideoMo.media;
        smartVideoMo2.playUrl = smartVideoMo.playUrl;
        smartVideoMo2.playSize = smartVideoMo.playSize;
        smartVideoMo2.scm = smartVideoMo.scm;
        smartVideoMo2.show = smartVideoMo.show;
        smartVideoMo2.showDetailTag = smartVideoMo.showDetailTag;
        smartVideoMo2.duration = smartVideoMo.duration;
        smartVideoMo2.favored = smartVideoMo.favored;
        smartVideoMo2.favorCount = smartVideoMo.favorCount;
        smartVideoMo2.author = smartVideoMo.author;
        smartVideoMo2.authTime = smartVideoMo.authTime;
        smartVideoMo2.watermarkUrl = smartVideoMo.watermarkUrl;
        smartVideoMo2.trialTip = smartVideoMo.trialTip;
        smartVideoMo2.vipTip = smartVideoMo.vipTip;
        smartVideoMo2.priceTip = smartVideoMo.priceTip;
        smartVideoMo2.youkuVid = smartVideoMo.youkuVid;
        smartVideoMo2.affect = smartVideoMo.affect;
        return smartVideoMo2;
    }

    /**
     * Walks the WiFi priority list when z is true, otherwise the mobile list, and returns the
     * first key whose playUrl entry is non-empty. For example, if the list holds A then B and only
     * B has a URL, it returns B. It returns null when playUrl is null or no listed key has a URL.
     */
    private String getTagByPriorityTagList(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            return (String) iSurgeon.surgeon$dispatch("22", new Object[]{this, Boolean.valueOf(z)});
        }
        Map<String, String> map = this.playUrl;
        if (map == null) {
            return null;
        }
        for (String str : z ? VideoMoUtil.getWifiChoicePriorityList() : VideoMoUtil.getMobileChoicePriorityList()) {
            if (!TextUtils.isEmpty(this.playUrl.get(str))) {
                return str;
            }
        }
        return null;
    }

    /**
     * Returns false if either argument is null. TextUtils.equals treats two null ids as equal, so
     * two instances with null ids count as the same.
     */
    public static boolean isSameIdMo(SmartVideoMo smartVideoMo, SmartVideoMo smartVideoMo2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "45")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("45", new Object[]{smartVideoMo, smartVideoMo2})).booleanValue();
        }
        return (smartVideoMo == null || smartVideoMo2 == null || !TextUtils.equals(smartVideoMo.id, smartVideoMo2.id)) ? false : true;
    }

    /**
     * Copies only the identity, title, cover and URL fields from a VideoMo. videoType stays 0, so
     * the result is treated as a short video. The duration is narrowed to int by the cast, and the
     * androidPhoneV23Url map becomes playUrl by reference.
     */
    public static SmartVideoMo of(VideoMo videoMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (SmartVideoMo) iSurgeon.surgeon$dispatch("1", new Object[]{videoMo});
        }
        SmartVideoMo smartVideoMo = new SmartVideoMo();
        smartVideoMo.id = videoMo.id;
        smartVideoMo.tbVideoId = videoMo.videoId;
        smartVideoMo.title = videoMo.title;
        smartVideoMo.duration = (int) videoMo.duration;
        smartVideoMo.coverUrl = videoMo.coverUrl;
        smartVideoMo.playUrl = videoMo.androidPhoneV23Url;
        smartVideoMo.sourceUrl = videoMo.sourceUrl;
        smartVideoMo.shareUrl = videoMo.shareUrl;
        smartVideoMo.watermarkUrl = videoMo.watermarkUrl;
        return smartVideoMo;
    }

    /**
     * Identity is the pair (id, localTagType), so the same video under two tag types gives two
     * unequal instances. This matches hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "41")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("41", new Object[]{this, obj})).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof SmartVideoMo)) {
                return false;
            }
            SmartVideoMo smartVideoMo = (SmartVideoMo) obj;
            return this.id.equals(smartVideoMo.id) && this.localTagType == smartVideoMo.localTagType;
        }
    }

    /**
     * Long videos always use id. A short video with videoSourceCode 1 uses tbVideoId instead. For
     * example, videoType 1, videoSourceCode 1, id "42" and tbVideoId "99" give "99".
     */
    @Override
    public String getAddFavorId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (isLongVideo()) {
            return this.id;
        } else {
            if (this.videoSourceCode == 1) {
                return this.tbVideoId;
            }
            return this.id;
        }
    }

    @Override
    public int getCommentCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Integer) iSurgeon.surgeon$dispatch("13", new Object[]{this})).intValue();
        }
        return this.commentCount;
    }

    /**
     * Follows the same branch structure as getAddFavorId: 5 only for a non-long video with
     * videoSourceCode 1, otherwise 8.
     */
    public int getCommentRequestType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Integer) iSurgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
        }
        if (isLongVideo()) {
            return 8;
        }
        if (this.videoSourceCode == 1) {
            return 5;
        }
        return 8;
    }

    /**
     * Prefers the animated WebP cover, then the GIF cover, then the static coverUrl. The last case
     * may carry a null URL when coverUrl is unset.
     */
    public ImageSpec getCoverUrlWithType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "42")) {
            return (ImageSpec) iSurgeon.surgeon$dispatch("42", new Object[]{this});
        }
        if (!TextUtils.isEmpty(this.webpCoverUrl)) {
            return new ImageSpec(this.webpCoverUrl, MoImageView.ImageViewType.WEBPANI);
        }
        return !TextUtils.isEmpty(this.gifCoverUrl) ? new ImageSpec(this.gifCoverUrl, MoImageView.ImageViewType.GIF) : new ImageSpec(this.coverUrl, MoImageView.ImageViewType.DEFAULT);
    }

    /**
     * Returns "1" when scm is null or empty (including the "" default) and "0" otherwise.
     */
    public String getDistrType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return (String) iSurgeon.surgeon$dispatch("25", new Object[]{this});
        } else if (TextUtils.isEmpty(this.scm)) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public int getFavorCount() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return ((Integer) iSurgeon.surgeon$dispatch("11", new Object[]{this})).intValue();
        }
        return this.favorCount;
    }

    /**
     * Mirrors getCommentRequestType with the values 7 and 9 instead of 5 and 8.
     */
    public int getFavorRequestType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        if (isLongVideo()) {
            return 9;
        }
        if (this.videoSourceCode == 1) {
            return 7;
        }
        return 9;
    }

    @Override
    public boolean getFavorState() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("9", new Object[]{this})).booleanValue();
        }
        return this.favored;
    }

    /**
     * Uses the fixed order hd, sd, ld, ud, which is the same as the no-argument getVideoUrl, and
     * returns null when playUrl is null or every entry is empty.
     */
    @Deprecated
    public String getHuaWeiGreenAppUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return (String) iSurgeon.surgeon$dispatch("17", new Object[]{this});
        }
        Map<String, String> map = this.playUrl;
        if (map == null) {
            return null;
        }
        if (!TextUtils.isEmpty(map.get("hd"))) {
            return this.playUrl.get("hd");
        }
        if (!TextUtils.isEmpty(this.playUrl.get("sd"))) {
            return this.playUrl.get("sd");
        }
        if (!TextUtils.isEmpty(this.playUrl.get("ld"))) {
            return this.playUrl.get("ld");
        }
        if (TextUtils.isEmpty(this.playUrl.get("ud"))) {
            return null;
        }
        return this.playUrl.get("ud");
    }

    /**
     * Falls back from id to tbVideoId to the current source URL, and finally to "". Both id
     * defaults are "0", so the fallbacks only apply after a field has been set empty or null.
     * getVideoSrcUrl never returns null and may be called twice here.
     */
    @Override
    @NonNull
    public String getId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "46")) {
            return (String) iSurgeon.surgeon$dispatch("46", new Object[]{this});
        }
        if (!TextUtils.isEmpty(this.id)) {
            return this.id;
        }
        if (!TextUtils.isEmpty(this.tbVideoId)) {
            return this.tbVideoId;
        }
        return !TextUtils.isEmpty(getVideoSrcUrl()) ? getVideoSrcUrl() : "";
    }

    /**
     * Only isYoukuLongVideo selects YOUKU_VID. The paid-without-right check and the default branch
     * both return TPP_URL.
     */
    public MVSrcType getMVSrcType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "44")) {
            return (MVSrcType) iSurgeon.surgeon$dispatch("44", new Object[]{this});
        } else if (isYoukuLongVideo()) {
            return MVSrcType.YOUKU_VID;
        } else {
            if (isShouldPayLongVideo() && !this.hasRight) {
                return MVSrcType.TPP_URL;
            }
            return MVSrcType.TPP_URL;
        }
    }

    /**
     * Looks up the size entry for the given URL through VideoMoUtil, using playSize and playUrl
     * together. updateLongVideoInfo fills playSize from the source's sizeMap.
     */
    @Nullable
    public String getPlaySize(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (String) iSurgeon.surgeon$dispatch("15", new Object[]{this, str});
        }
        return VideoMoUtil.getPlaySizeByUrl(str, this.playSize, this.playUrl);
    }

    /**
     * Uses the same Youku-long test as getMVSrcType: VIDEO_VID when videoType is 2 and
     * videoSourceCode is 2, otherwise VIDEO_URL.
     */
    @Override
    @NonNull
    public SourceType getSourceType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "47")) {
            return (SourceType) iSurgeon.surgeon$dispatch("47", new Object[]{this});
        } else if (isYoukuLongVideo()) {
            return SourceType.VIDEO_VID;
        } else {
            return SourceType.VIDEO_URL;
        }
    }

    /**
     * Parses the trackInfo JSON on every call and returns its quickLookPublishType. It returns
     * null when trackInfo is empty or the parser returns null.
     */
    public String getTraceType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (!TextUtils.isEmpty(this.trackInfo)) {
            TrackInfo trackInfo = JsonUtils3.json.parseJson(this.trackInfo, TrackInfo.class);
            if (trackInfo != null) {
                return trackInfo.quickLookPublishType;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns the quality key, not the URL. It walks the same priority lists with the same
     * emptiness check as getVideoUrl(boolean), so for the same flag it names the key whose URL
     * that method would return.
     */
    public String getVideoFormat(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            return (String) iSurgeon.surgeon$dispatch("20", new Object[]{this, Boolean.valueOf(z)});
        }
        return getTagByPriorityTagList(z);
    }

    /**
     * Prefers the non-empty ossCoverUrl and otherwise returns coverUrl, which may be null.
     */
    @Override
    @Nullable
    public String getVideoSrcCover() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "50")) {
            return (String) iSurgeon.surgeon$dispatch("50", new Object[]{this});
        } else if (!TextUtils.isEmpty(this.ossCoverUrl)) {
            return this.ossCoverUrl;
        } else {
            return this.coverUrl;
        }
    }

    @Override
    @Nullable
    public String getVideoSrcId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "49")) {
            return (String) iSurgeon.surgeon$dispatch("49", new Object[]{this});
        }
        return this.videoSourceId;
    }

    /**
     * Passes the result of NetworkUtils2.isMetered() as the flag of getVideoUrl(boolean). The
     * result is never null and is "" when no listed quality has a URL.
     */
    @Override
    @Nullable
    public String getVideoSrcUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "48")) {
            return (String) iSurgeon.surgeon$dispatch("48", new Object[]{this});
        }
        return getVideoUrl(NetworkUtils2.isMetered());
    }

    /**
     * Treats the unset value 0 as 1 (TYPE_SHORT_VIDEO) and returns any other value unchanged,
     * including values other than 1 and 2.
     */
    public int getVideoTypeWithDefault() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "37")) {
            return ((Integer) iSurgeon.surgeon$dispatch("37", new Object[]{this})).intValue();
        }
        int i = this.videoType;
        if (i == 0) {
            return 1;
        }
        return i;
    }

    /**
     * Fixed quality order hd, sd, ld, ud. Unlike getVideoUrl(boolean), it returns null rather than
     * "" when nothing is found.
     */
    @Deprecated
    public String getVideoUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return (String) iSurgeon.surgeon$dispatch("16", new Object[]{this});
        }
        Map<String, String> map = this.playUrl;
        if (map == null) {
            return null;
        }
        if (!TextUtils.isEmpty(map.get("hd"))) {
            return this.playUrl.get("hd");
        }
        if (!TextUtils.isEmpty(this.playUrl.get("sd"))) {
            return this.playUrl.get("sd");
        }
        if (!TextUtils.isEmpty(this.playUrl.get("ld"))) {
            return this.playUrl.get("ld");
        }
        if (TextUtils.isEmpty(this.playUrl.get("ud"))) {
            return null;
        }
        return this.playUrl.get("ud");
    }

    /**
     * Hashes the same two fields equals compares. Changing id or localTagType while the instance
     * sits in a hash-based collection makes it impossible to find.
     */
    @Override
    public int hashCode() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "40")) {
            return ((Integer) iSurgeon.surgeon$dispatch("40", new Object[]{this})).intValue();
        }
        return Objects.hash(this.id, Integer.valueOf(this.localTagType));
    }

    /**
     * True only for a non-long video with videoSourceCode 2. Such a video also passes
     * isSmartVideo, which only excludes code 1.
     */
    public boolean isDayuVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "39")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("39", new Object[]{this})).booleanValue();
        } else if (this.videoType == 2 || this.videoSourceCode != 2) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Many checks build on this test: getAddFavorId, the request types and isYoukuH5PlayLongVideo.
     */
    public boolean isLongVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("26", new Object[]{this})).booleanValue();
        } else if (this.videoType == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for long videos with videoSourceCode 1; the long-video counterpart of isPreviewVideo.
     */
    @Deprecated
    public boolean isPPUrlLongVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "34")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("34", new Object[]{this})).booleanValue();
        } else if (this.videoType == 2 && this.videoSourceCode == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for a non-long video with videoSourceCode 1. isSmartVideo is false for exactly
     * these videos and for long ones.
     */
    public boolean isPreviewVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "36")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("36", new Object[]{this})).booleanValue();
        } else if (this.videoType == 2 || this.videoSourceCode != 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Counts only price and only when it is positive. For example, price 0 and realPrice 5 give
     * false here, while isShouldPayLongVideo gives true.
     */
    public boolean isReportPayVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "28")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("28", new Object[]{this})).booleanValue();
        } else if (this.price > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * String.equals against the literal is null-safe, so an unset showSupportType gives false.
     */
    public boolean isSellingTicketVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "38")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("38", new Object[]{this})).booleanValue();
        }
        return "1".equals(this.showSupportType);
    }

    /**
     * Any non-zero price or realPrice counts, negative values included. videoType is not checked
     * despite the name.
     */
    public boolean isShouldPayLongVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "27")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("27", new Object[]{this})).booleanValue();
        } else if (this.price != 0 || this.realPrice != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * False for long videos and for videoSourceCode 1; every other short video, Dayu ones
     * included, counts as smart.
     */
    public boolean isSmartVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "35")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("35", new Object[]{this})).booleanValue();
        } else if (this.videoType == 2 || this.videoSourceCode == 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Paid (by isShouldPayLongVideo) and without a right. This does not require a long video.
     */
    public boolean isTrialVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "32")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("32", new Object[]{this})).booleanValue();
        } else if (isShouldPayLongVideo() && !this.hasRight) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a Youku paid long video without a right and with a tryTime of 0 or below. Any
     * positive tryTime gives false.
     */
    public boolean isYKNoTrySeePayVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "43")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("43", new Object[]{this})).booleanValue();
        } else if (isYoukuPayLongVideo() && !this.hasRight && this.tryTime <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for a long video whose longVideoType is 0 or 1.
     */
    public boolean isYoukuH5PlayLongVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(iSurgeon, "31")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("31", new Object[]{this})).booleanValue();
        }
        if (isLongVideo()) {
            int i = this.longVideoType;
            if (i == 0 || i == 1) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Long video from source code 2. Both getMVSrcType and getSourceType switch on this.
     */
    public boolean isYoukuLongVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "29")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("29", new Object[]{this})).booleanValue();
        } else if (this.videoType == 2 && this.videoSourceCode == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds the youkuVod flag to the Youku-long test. isYKNoTrySeePayVideo builds on this.
     */
    public boolean isYoukuPayLongVideo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "30")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("30", new Object[]{this})).booleanValue();
        } else if (isYoukuLongVideo() && this.youkuVod) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false while an authorization is in progress, for non-Dayu videos and when
     * videoSourceId is empty. Otherwise it returns true once 30 minutes have passed since
     * authTime. For example, with authTime 0 the first check is true, and after onAuthDone it
     * stays false for the next 1800000 ms. updateLongVideoInfo forces videoType to 2, so
     * isDayuVideo, and therefore this method, is false afterwards.
     */
    @Override
    public boolean needAuth() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("23", new Object[]{this})).booleanValue();
        } else if (this.onAuth) {
            return false;
        } else {
            if (!isDayuVideo()) {
                return false;
            }
            if (TextUtils.isEmpty(this.videoSourceId)) {
                return false;
            }
            if (System.currentTimeMillis() - this.authTime >= 1800000) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stamps the current time into authTime before clearing onAuth, so the next needAuth call
     * takes the time branch and sees a fresh window.
     */
    public void onAuthDone() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this});
            return;
        }
        this.authTime = System.currentTimeMillis();
        this.onAuth = false;
        this.onAuthDone = true;
    }

    /**
     * Overwrites all four fields, nulls included. The argument must be non-null.
     */
    public void updateBaseShareInfo(SmartVideoMo smartVideoMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, smartVideoMo});
            return;
        }
        this.title = smartVideoMo.title;
        this.coverUrl = smartVideoMo.coverUrl;
        this.shareUrl = smartVideoMo.shareUrl;
        this.sourceUrl = smartVideoMo.sourceUrl;
    }

    /**
     * Stores the value as given, with no range check.
     */
    @Override
    public void updateCommentCount(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(i)});
        } else {
            this.commentCount = i;
        }
    }

    /**
     * Stores the value as given, with no range check.
     */
    @Override
    public void updateFavorCount(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(i)});
        } else {
            this.favorCount = i;
        }
    }

    /**
     * Replaces the favor flag that getFavorState returns.
     */
    @Override
    public void updateFavorState(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(z)});
        } else {
            this.favored = z;
        }
    }

    /**
     * A null argument leaves the instance unchanged. Otherwise it copies the fetched long-video
     * fields. playSize is taken from the source's sizeMap, not its playSize, and videoType is
     * forced to 2 whatever the source holds.
     */
    public void updateLongVideoInfo(SmartVideoMo smartVideoMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, smartVideoMo});
        } else if (smartVideoMo == null) {
        } else {
            this.title = smartVideoMo.title;
            this.coverUrl = smartVideoMo.coverUrl;
            this.showId = smartVideoMo.showId;
            this.duration = smartVideoMo.duration;
            this.hasRight = smartVideoMo.hasRight;
            this.price = smartVideoMo.price;
            this.realPrice = smartVideoMo.realPrice;
            this.playSize = smartVideoMo.sizeMap;
            this.previewPlayURL = smartVideoMo.previewPlayURL;
            this.playUrl = smartVideoMo.playUrl;
            this.videoType = 2;
            this.trialTip = smartVideoMo.trialTip;
            this.vipTip = smartVideoMo.vipTip;
            this.priceTip = smartVideoMo.priceTip;
            // fall back to the preview urls when no play url is given
            if (CollectionUtils6.isEmpty(this.playUrl)) {
                this.playUrl = smartVideoMo.previewPlayURL;
            }
            this.validityPeriod = smartVideoMo.validityPeriod;
            this.tagDesc = smartVideoMo.tagDesc;
            this.affect = smartVideoMo.affect;
            // Only a granted right refreshes authTime and clears onAuth. Without one, the previous
            // auth state is kept.
            if (smartVideoMo.hasRight) {
                this.authTime = System.currentTimeMillis();
                this.onAuth = false;
            }
        }
    }

    /**
     * Same as getVideoFormat(true): the WiFi priority list is always used.
     */
    @Deprecated
    public String getVideoFormat() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return (String) iSurgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return getTagByPriorityTagList(true);
    }

    /**
     * When z is true, z2 chooses between two getters that both use the hd-first order. When z is
     * false, the fixed order becomes sd, ld, hd, ud. It returns null when playUrl is null or
     * nothing matches.
     */
    @Deprecated
    public String getVideoUrl(boolean z, boolean z2) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return (String) iSurgeon.surgeon$dispatch("18", new Object[]{this, Boolean.valueOf(z), Boolean.valueOf(z2)});
        } else if (z) {
            if (z2) {
                return getHuaWeiGreenAppUrl();
            }
            return getVideoUrl();
        } else if (this.playUrl == null) {
            return null;
        } else {
            if (!TextUtils.isEmpty(this.playUrl.get("sd"))) {
                return this.playUrl.get("sd");
            }
            if (!TextUtils.isEmpty(this.playUrl.get("ld"))) {
                return this.playUrl.get("ld");
            }
            if (!TextUtils.isEmpty(this.playUrl.get("hd"))) {
                return this.playUrl.get("hd");
            }
            if (TextUtils.isEmpty(this.playUrl.get("ud"))) {
                return null;
            }
            return this.playUrl.get("ud");
        }
    }

    /**
     * Returns the first non-empty URL for the keys in the selected priority list, ignoring keys
     * that are not listed. It returns "" (never null) when playUrl is null or no listed key has a
     * URL.
     */
    public String getVideoUrl(boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (String) iSurgeon.surgeon$dispatch("19", new Object[]{this, Boolean.valueOf(z)});
        }
        Map<String, String> map = this.playUrl;
        if (map != null) {
            for (String str : z ? VideoMoUtil.getWifiChoicePriorityList() : VideoMoUtil.getMobileChoicePriorityList()) {
                String str2 = this.playUrl.get(str);
                if (!TextUtils.isEmpty(str2)) {
                    return str2;
                }
            }
        }
        return "";
    }
}
