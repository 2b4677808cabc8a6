/*
 * Carries a video's identity, playback URLs at several qualities, pricing, favor and auth fields,
 * and exposes them through the IVideoAuthMo and TrailerItem interfaces. Every shown method first
 * offers its call to an optional static dispatch hook keyed by a string, then runs its own body.
 * Both getVideoUrl methods walk the androidPhoneV23Url map by quality key in a fixed order. They
 * fall back to androidPhoneUrl when the map is null or has no non-empty entry. The default order
 * starts at hd, and the non-hd order starts at sd. needReport defers to isDayuVideo, so the two
 * always agree.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class VideoMo implements IVideoAuthMo, TrailerItem, Serializable {
    /**
     * Static hook shared by all instances; when non-null and InstrumentAPI.support accepts a
     * method's key, that method returns the result of surgeon$dispatch instead of running its
     * body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 2 × 60 × 60 × 1000 evaluates to 7,200,000, which fits in an int.
     */
    public static final int AUTH_PERIOD = 2 * 60 * 60 * 1000;

    public static final int TYPE_PREVIEW = 1;

    public static final int TYPE_LONG_VIDEO = 2;

    //影片预览视频
    public final static int SOURCE_TYPE_PREVIEW = 0;
    //秀场视频
    public final static int SOURCE_TYPE_SMART_VIDEO = 1;


    /**
     * 大于0 是秒拍
     * 0 是优酷
     */
    public Integer source;
    public String id;
    public String videoId;
    public String videoIdStr;
    public long showId;
    /**
     * 对应老接口
     * IVideoAuthMo
     */
    public Map<String, String> playSize;
    public Map<String, String> androidPadV23Url;
    /**
     * Quality-keyed map read by both getVideoUrl methods under the keys hd, sd, ld and ud; entries
     * that are null or empty are skipped.
     */
    public Map<String, String> androidPhoneV23Url;


    public String title;
    public String description;
    public String coverUrl;
    public String iphoneUrl;
    public String ipadUrl;
    public int favorCount;
    public boolean isFavor;
    public int price;
    public int realPrice;
    public String sourceUrl;
    public String shareUrl;
    public String recommendReason;
    public String localFieldFavorId;
    public String localFieldAvstar;
    public String localFieldAuthor;
    public int localFieldCommentCount;
    public String localFieldShowDetailTag;   //在首页楼层里显示:影片名（tag），标题（localFieldAuthor-title）

    public String cid;
    public String features;
    public String flashUrl;
    /**
     * Fallback returned by both getVideoUrl methods when androidPhoneV23Url is null or yields no
     * non-empty entry; it may itself be null.
     */
    public String androidPhoneUrl;
    public String androidPadUrl;
    public long uploaderId;
    public long size;
    public long duration;
    public String gifCover;

    public long pv;


    public int state = 1;

    public Date uploadTime;

    /**
     * Defaults to 1, the same value as TYPE_PREVIEW.
     */
    public int videoType = 1;
    public String watermarkUrl;

    /**
     * Defaults to 0, the preview source type.
     */
    public int videoSourceType = SOURCE_TYPE_PREVIEW;


    //视频tag（新品、？）
    public String tag;
    //视频标注（广告）
    public String videoWatermark;
    public String webUrl;
    //是否企业账号
    public boolean onAuth;
    /*
     * auth接口返回
     */
    public boolean hasRight;
    public long authTime;
    public long availableTime;
    public String validityPeriod;


    @Override
    public String getImageUrl() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns coverUrl as stored, null included.
        return coverUrl;
    }

    @Override
    public String getVideoUrl() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // Tries hd, sd, ld, then ud. For a map of {sd:"a", ld:"b"}, the result is "a". Each key is
        // looked up twice, once to test it and once to return it.
        if (androidPhoneV23Url != null) {
            if (!TextUtils.isEmpty(androidPhoneV23Url.get("hd"))) {
                return androidPhoneV23Url.get("hd");
            } else if (!TextUtils.isEmpty(androidPhoneV23Url.get("sd"))) {
                return androidPhoneV23Url.get("sd");
            } else if (!TextUtils.isEmpty(androidPhoneV23Url.get("ld"))) {
                return androidPhoneV23Url.get("ld");
            } else if (!TextUtils.isEmpty(androidPhoneV23Url.get("ud"))) {
                return androidPhoneV23Url.get("ud");
            }
        }
        return androidPhoneUrl;
    }

    @Override
    public boolean needAuth() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "8")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("8", new Object[]{this})).booleanValue();
        }
        // The body returns false for every instance; only a dispatch through the hook can yield
        // true.
        return false;
    }

    /**
     * True only when source is non-null and equal to 9. The null check comes first, so unboxing a
     * null source cannot throw.
     */
    public boolean isDayuVideo() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "6")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        //云播放
        return source != null && source == 9;
    }

    public boolean needReport() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "7")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        }
        // Returns exactly what isDayuVideo returns, so any change to that test changes reporting
        // too.
        return isDayuVideo();
    }


    public String getVideoUrl(boolean definition_hd) {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(definition_hd)});
        }
        // When definition_hd is true, this delegates to getVideoUrl(), whose order starts at hd.
        // Otherwise the order is sd, ld, hd, ud. A map of {hd:"x", ud:"y"} gives "x" either way.
        if (definition_hd) {
            return getVideoUrl();
        }
        if (androidPhoneV23Url != null) {
            if (!TextUtils.isEmpty(androidPhoneV23Url.get("sd"))) {
                return androidPhoneV23Url.get("sd");
            } else if (!TextUtils.isEmpty(androidPhoneV23Url.get("ld"))) {
                return androidPhoneV23Url.get("ld");
            } else if (!TextUtils.isEmpty(androidPhoneV23Url.get("hd"))) {
                return androidPhoneV23Url.get("hd");
            } else if (!TextUtils.isEmpty(androidPhoneV23Url.get("ud"))) {
                return androidPhoneV23Url.get("ud");
            }
        }
        return androidPhoneUrl;

    }

    @Override
    public float getRatio() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Float) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).floatValue();
        }
        // Returns a fixed constant for every instance; it is not derived from any field.
        return 1.5238096F;
    }


    @Override
    public long getid() {
        if ($surgeonFlag != null && InstrumentAPI.support($surgeonFlag, "5")) {
            return ((Long) $surgeonFlag.surgeon$dispatch("5", new Object[]{this})).longValue();
        }
        // Returns -100 for every instance rather than id, videoId or showId.
        return -100L;
    }
}
