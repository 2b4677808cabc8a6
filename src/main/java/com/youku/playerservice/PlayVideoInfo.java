/*
 * Mutable description of one playback request: the video id plus quality, language, password,
 * playlist, live and other options, with typed extra maps. Chained setters return the same
 * instance, so several options can be set in one expression. Both constructors set the same
 * defaults (autoplay on, quality and point -1, DRM flags 7) and then call initDrm, which may add
 * the Widevine bit. Two setters, setLanguage and setPlayType, write fields that their same-named
 * getters do not read.
 */
package com.youku.playerservice;

import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.youku.playerservice.data.VideoStreamInfo;
import unnamed.DrmSession;
import unnamed.UpsParams;

public class PlayVideoInfo {
    /**
     * Passed to MediaDrm.isCryptoSchemeSupported in initDrm to test for Widevine support.
     */
    public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
    /**
     * Static and non-final, so every instance shares one value and any change affects all of them.
     */
    public static String playMode = "inline";
    @Deprecated
    public String deprecatedShowName;
    private int videoFormat;
    private int audioFormat;
    private DrmSession drmSession;
    private String streamUrl;
    private String streamSource;
    private String cacheKey;
    private String streamType;
    private String streamQuality;
    private boolean autoPlay;
    private boolean customMode;
    private VideoStreamInfo videoStreamInfo;
    @Deprecated
    private String showId;
    public String sourceName;
    public String title;
    public boolean cache;
    public int qualityLevel;
    public boolean live;
    public String language;
    @Deprecated
    public String deprecatedLanguage;
    public int playType;
    public String password;
    public String coverUrl;
    public String playListId;
    public int playTypeCode;
    public boolean preload;
    public Map<String, String> extraHeaders;
    public int quality;
    @Deprecated
    public int point;
    @Deprecated
    public boolean deprecatedFlag;
    @Deprecated
    public boolean legacyFlag;
    public boolean extendedMode;
    public boolean specialMode;
    public int index;
    private int drmFlags;
    private Bundle extrasBundle;
    /**
     * The four extra maps are ConcurrentHashMaps, so a null key or value passed to them throws
     * NullPointerException.
     */
    private Map<String, Object> objectExtras;
    private Map<String, Boolean> booleanExtras;
    private Map<String, Double> doubleExtras;
    private Map<String, String> stringExtras;
    @Deprecated
    public String deprecatedTag;
    @Deprecated
    public long deprecatedTimestamp;
    public UpsParams ups;
    public String vid;

    /**
     * Bit flags for DRM kinds; each value is a distinct power of two, so they combine with OR into
     * drmFlags.
     */
    public static enum DrmType {
        DEFAULT(1),
        COPYRIGHT(2),
        CHINA(4),
        WIDEVINE(8),
        PLAYREADY(16),
        FAIRPLAY(32);

        private final int mValue;

        private DrmType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * Leaves vid null; the other defaults match those of the vid constructor.
     */
    @Deprecated
    public PlayVideoInfo() {
        this.objectExtras = new ConcurrentHashMap();
        this.booleanExtras = new ConcurrentHashMap();
        this.doubleExtras = new ConcurrentHashMap();
        this.stringExtras = new ConcurrentHashMap();
        this.autoPlay = true;
        this.quality = -1;
        this.point = -1;
        this.index = 0;
        this.drmFlags = 7;
        this.extrasBundle = new Bundle();
        this.deprecatedTag = null;
        this.deprecatedTimestamp = 0;
        this.ups = new UpsParams();
        // Runs last so that the Widevine bit is ORed onto the default flags rather than being
        // overwritten by them.
        initDrm();
    }

    public PlayVideoInfo(String vid) {
        this.objectExtras = new ConcurrentHashMap();
        this.booleanExtras = new ConcurrentHashMap();
        this.doubleExtras = new ConcurrentHashMap();
        this.stringExtras = new ConcurrentHashMap();
        this.autoPlay = true;
        this.quality = -1;
        this.point = -1;
        this.index = 0;
        this.drmFlags = 7;
        this.extrasBundle = new Bundle();
        this.deprecatedTag = null;
        this.deprecatedTimestamp = 0;
        this.vid = vid;
        this.ups = new UpsParams();
        initDrm();
    }

    /**
     * Writes deprecatedLanguage, which getLanguageDeprecated and toString read; getLanguage reads
     * the separate language field.
     */
    public PlayVideoInfo setLanguage(String language) {
        this.deprecatedLanguage = language;
        return this;
    }

    public PlayVideoInfo setPlayListId(String playListId) {
        this.playListId = playListId;
        return this;
    }

    public PlayVideoInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public PlayVideoInfo setVid(String vid) {
        this.vid = vid;
        return this;
    }

    public PlayVideoInfo setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Stores into playTypeCode; getPlayType returns the separate playType field, which no method
     * in this class assigns.
     */
    public PlayVideoInfo setPlayType(int playType) {
        this.playTypeCode = playType;
        return this;
    }

    @Deprecated
    public PlayVideoInfo setSourceName(String sourceName) {
        this.sourceName = sourceName;
        return this;
    }

    public PlayVideoInfo setDeprecatedFlag(boolean flag) {
        this.deprecatedFlag = flag;
        return this;
    }

    public PlayVideoInfo setLive(boolean live) {
        this.live = live;
        return this;
    }

    /**
     * Returns defaultVal when the key has no entry.
     */
    public boolean getBooleanExtra(String key, boolean defaultVal) {
        Boolean value = (Boolean) this.booleanExtras.get(key);
        return value != null ? value.booleanValue() : defaultVal;
    }

    /**
     * String.valueOf turns a null value into the text "null", so a later get returns "null" rather
     * than null or the default.
     */
    public void putStringExtra(String key, String value) {
        this.stringExtras.put(key, String.valueOf(value));
    }

    public String getStringExtra(String key) {
        return (String) this.stringExtras.get(key);
    }

    /**
     * Falls back to defultValue only when the key is absent; a stored "null" string is returned as
     * it is.
     */
    public String getStringExtraOrDefault(String key, String defultValue) {
        String value = (String) this.stringExtras.get(key);
        return value == null ? defultValue : value;
    }

    public void putDoubleExtra(String key, double value) {
        this.doubleExtras.put(key, Double.valueOf(value));
    }

    /**
     * After putDoubleExtra("k", 1.5), getDoubleExtra("k", 0) gives 1.5 and getDoubleExtra("x", 0)
     * gives 0.
     */
    public double getDoubleExtra(String key, double defultValue) {
        Double value = (Double) this.doubleExtras.get(key);
        return value != null ? value.doubleValue() : defultValue;
    }

    public String getVid() {
        return this.vid;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public boolean isCache() {
        return this.cache;
    }

    public int getQualityLevel() {
        return this.qualityLevel;
    }

    public boolean isLive() {
        return this.live;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLanguageDeprecated() {
        return this.deprecatedLanguage;
    }

    /**
     * True by default from both constructors.
     */
    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    /**
     * -1 until setQuality is called.
     */
    public int getQuality() {
        return this.quality;
    }

    public int getVideoFormat() {
        return this.videoFormat;
    }

    public int getPoint() {
        return this.point;
    }

    public boolean isDeprecatedFlag() {
        return this.deprecatedFlag;
    }

    public boolean isSpecialMode() {
        return this.specialMode;
    }

    public boolean isCustomMode() {
        return this.customMode;
    }

    public int getAudioFormat() {
        return this.audioFormat;
    }

    public String getStreamUrl() {
        return this.streamUrl;
    }

    public String getStreamSource() {
        return this.streamSource;
    }

    public String getStreamType() {
        return this.streamType;
    }

    public String getStreamQuality() {
        return this.streamQuality;
    }

    public String getDeprecatedShowName() {
        return this.deprecatedShowName;
    }

    /**
     * Holds the instance lock while reading; an absent key gives null.
     */
    public synchronized java.lang.Object getObjectExtra(java.lang.String key) {
        return this.objectExtras.get(key);
    }

    public VideoStreamInfo getVideoStreamInfo() {
        return this.videoStreamInfo;
    }

    public int getDrmFlags() {
        return this.drmFlags;
    }

    /**
     * Replaces the whole mask, including any Widevine bit that initDrm added.
     */
    public void setDrmFlags(int drmFlags) {
        this.drmFlags = drmFlags;
    }

    /**
     * ORs in one bit, so adding the same type twice leaves the mask unchanged; for example 7 with
     * WIDEVINE (8) becomes 15.
     */
    public void addDrmType(DrmType drmType) {
        this.drmFlags |= drmType.getValue();
    }

    public DrmSession getDrmSession() {
        return this.drmSession;
    }

    /**
     * Adds WIDEVINE only on API 24 or later, and only when MediaDrm supports the scheme and
     * ProvisionAuthenticator.isProvisioned returns true. The SDK check comes first, so older
     * versions skip the MediaDrm call.
     */
    private void initDrm() {
        if (Build.VERSION.SDK_INT >= 24 && MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID) && ProvisionAuthenticator.isProvisioned()) {
            addDrmType(DrmType.WIDEVINE);
        }
    }

    public int getPlayType() {
        return this.playType;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    @Deprecated
    public String getShowIdDeprecated() {
        return this.showId;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPlayListId() {
        return this.playListId;
    }

    /**
     * Builds a log summary of vid, showId, point, quality, the deprecatedLanguage value, the cache
     * flag and playType, each preceded by a space and a label; null fields print as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" vid:").append(this.vid);
        sb.append(" showId:").append(this.showId);
        sb.append(" point:").append(this.point);
        sb.append(" quality:").append(this.quality);
        sb.append(" lang:").append(this.deprecatedLanguage);
        sb.append(" isCache:").append(this.cache);
        sb.append(" playType:").append(this.playType);
        return sb.toString();
    }
}
