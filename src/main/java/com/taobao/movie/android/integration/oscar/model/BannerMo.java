/*
 * Holds one banner or ad item as the server sends it, plus getters that pick the first non-empty
 * value from several fields. getDispatchId and getPicUrl each check their candidate fields in a
 * fixed order. getAlphaVideoExtension parses the extensions JSON into AlphaVideoExtension only for
 * the transparent-video container, then caches the result in a transient field. Equality and
 * hashing use only id and gmtModified, so two banners with the same id but different gmtModified
 * are different.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.taobao.movie.android.common.constants.AdvertiseCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.JsonUtils;

public class BannerMo implements Serializable {
    public String actionTitle;
    public String actionUrl;
    public long endTime;
    public ArrayList<String> exposeTrackingUrlList;
    public String gmtModified;
    public String id;
    public ArrayList<String> impressionTrackingUrl;
    public ArrayList<String> clickTrackingUrlList;
    public String smallPicUrl;
    public String smallPicUrl2;
    public String bigPicUrl;
    public String localLottieUrl;
    public List<ExtAction> extActions;
    public ExtActionSmart advertiseExtVo;
    public long startTime;
    public String title;
    public String advertiseContainer;//投放素材，目前可支持MV和透明素材：MV（MOVIEVIDEO）,透明素材（TRANSPARENT_VIDEO）
    public VideoInfoMo videoInfo;
    public int countDownType;         //倒计时 类型 PREEMPTIVE（预售）,SPECIALPURCHASE（特价）,RUSHTOBUY(抢购)
    public long countDownTime;           //倒计时 开始的 毫秒数 时间戳
    public String countDownBackground;   // 倒计时 背景
    public String countDownFontColor;    // 倒计时 字体颜色
    /**
     * Raw JSON text. getAlphaVideoExtension parses it into AlphaVideoExtension only when
     * advertiseContainer matches the transparent-video server value.
     */
    public String extensions;
    public long countDownItemId;
    public String dispatchId;
    public String backgroundColor;
    public String smartTitle;
    public String subTitle;
    public String deeplinkUrl;
    public String resourceKey;
    public String videoUrl;
    public String videoType;
    public int advertiseType;
    public String comboDispatchId;
    public String comboDispatchSystem;
    public boolean hasBannerTag;
    public String desc;
    public String advertiser; // 广告主
    public String gifUrl; // 动效banner
    public String lotteryId;
    public String countDownLottie; //倒计时样式
    public String countDownEndBackgroundImg;
    public String countDownEndBackgroundExtension;
    public String fromSource;

    /**
     * Returns the first of comboDispatchId, dispatchId and id that is not empty. TextUtils.isEmpty
     * treats null and "" the same, so an empty string falls through. id is returned as-is, even
     * when it is null.
     */
    public String getDispatchId() {
        if (!TextUtils.isEmpty(comboDispatchId)) {
            return comboDispatchId;
        }
        if (!TextUtils.isEmpty(dispatchId)) {
            return dispatchId;
        }
        return id;
    }

    /**
     * Order is smallPicUrl2, bigPicUrl, smallPicUrl. For example, smallPicUrl2 "" with bigPicUrl
     * set gives bigPicUrl. If all three are null or empty, the result is null.
     */
    public String getPicUrl() {
        if (!TextUtils.isEmpty(smallPicUrl2)) {
            return smallPicUrl2;
        }
        if (!TextUtils.isEmpty(bigPicUrl)) {
            return bigPicUrl;
        }
        if (!TextUtils.isEmpty(smallPicUrl)) {
            return smallPicUrl;
        }
        return null;
    }

    /**
     * Only the exact string "1" counts as horizontal; null or any other value gives false.
     */
    public boolean isHorizontalVideo() {
        return "1".equals(videoType);
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing BannerMo.
     */
    public class ExtActionSmart implements Serializable {
        public String actionTitle;
        public String subTitle;
        public String smartTitle;
        public String actionUrl;
        public String icon;
    }

    public class ExtAction implements Serializable {
        public String actionTitle;
        public String actionUrl;
    }

    /**
     * Transient, so it is not serialized. After deserialization it is null, and the next
     * getAlphaVideoExtension call parses extensions again.
     */
    private transient AlphaVideoExtension localAlphaVideoExtension;

    public static class AlphaVideoExtension {
        /**
         * Static, so one value is shared by every banner for the whole process rather than stored
         * per item.
         */
        public static boolean sHasShowEveryStartAppAlphaVideo; //是否展示展示过
        public static final String FREQUENCE_MODE_EVERY_APP_START = "0";//每次重启app时调用
        public static final String FREQUENCE_MODE_ONE_DAY = "1";//一天一次
        public static final String FREQUENCE_MODE_ENTER_PAGE = "2";//进入banner所在页面调用
        public String frequenceMode;//展示频率，0：每次重启app时调用,1:每天只展示一次,2:进入页面时调用

        public static final String END_ACTIO_MODE_DISAPPARE = "0";//展示结束消失
        public static final String END_ACTIO_MODE_LAST_FRAME = "1";//暂停在最后一帧
        public static final String END_ACTIO_MODE_REPLAY = "2";//循环播放
        public String endActionMode;//展示结束后表现形式，0：消失,1：暂停在最后一帧，2：循环播放

        public static final String DISPLAY_MODE_LEFT = "0";//左
        public static final String DISPLAY_MODE_FULL_SCREEN = "1";//全屏
        public String displayMode;//素材展示位置,0：左，1：全屏

        /**
         * All settings here are kept as text, including the numeric ones such as threshold and
         * showDelay.
         */
        public String alphaVideo;//透明视频地址
        public String chromaTarColor;//抠图背景颜色
        public String threshold;//阈值,抠图色彩容差
        public String showDelay;//素材延迟展示时间,单位是 ms
        public String smooth;//平滑过渡,抠图的平滑范围
    }

    /**
     * Returns null unless advertiseContainer equals the transparent-video server value and
     * extensions is non-empty. The first successful parse is cached, so changing extensions later
     * does not re-parse. If the parse returns null, the cache stays null and the next call tries
     * again.
     */
    public AlphaVideoExtension getAlphaVideoExtension() {
        if (AdvertiseCode.TRANSPARENT_VIDEO.getServerValue().equals(advertiseContainer) && !TextUtils.isEmpty(extensions)) {
            if (localAlphaVideoExtension == null) {
                localAlphaVideoExtension = (AlphaVideoExtension) JsonUtils.fromJson(extensions, AlphaVideoExtension.class);
            }
            return localAlphaVideoExtension;
        }

        return null;
    }

    /**
     * countDownType on the banner is a plain int. getValue gives each constant's number, for
     * example RUSHTOBUY gives 3 and NOMAL gives 4.
     */
    public enum CountDownType {
        PREEMPTIVE(1),        //预售 倒计时
        SPECIALPURCHASE(2),   //特价 倒计时
        RUSHTOBUY(3),         //抢购 倒计时
        NOMAL(4);             //正常 不显示 倒计时
        private int v;

        CountDownType(int v) {
            this.v = v;
        }

        public int getValue() {
            return v;
        }
    }

    /**
     * Equal only when both id and gmtModified match under TextUtils.equals, which counts two nulls
     * as equal. Every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BannerMo) {
            return TextUtils.equals(this.id, ((BannerMo) obj).id) && TextUtils.equals(this.gmtModified, ((BannerMo) obj).gmtModified);
        }
        return false;
    }

    /**
     * Hashes the same two fields that equals compares, so equal banners land in the same bucket of
     * a HashSet or HashMap.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.gmtModified);
    }
}
