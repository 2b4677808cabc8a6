package com.youku.playerservice.axp.item;

import com.youku.playerservice.axp.axpinterface.PlayDefinition;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the player engine's stream description (the engine is not part of this build):
 * quality, stream type, codec, duration, DRM fields, language, the m3u8 address and a bag of extra
 * properties. Subclasses add audio tracks and variants.
 */
public class BitStream {
    /**
     * Stream type prefixes that mark a CMAF stream. The engine's list is not part of this build,
     * so no stream type is known as CMAF here.
     */
    public static final String[] CMF_LIST = new String[0];

    private final Quality quality;
    private final String streamType;
    private final Codec codec;
    private final int duration;
    private final Map<String, Object> properties = new HashMap<>();
    private String m3u8Url;
    private String drmType;
    private String drmKey;
    private String drmLicenseUri;
    private String langCode;

    public BitStream(Quality quality, String streamType, Codec codec, int duration) {
        this.quality = quality;
        this.streamType = streamType;
        this.codec = codec;
        this.duration = duration;
    }

    /** A null wanted code matches every language. */
    public static boolean isSameLangCode(String wanted, String langCode) {
        return wanted == null || wanted.equalsIgnoreCase(langCode);
    }

    /** A null wanted type matches every audio type. */
    public static boolean isSameAudioType(String wanted, String audioType) {
        return wanted == null || wanted.equalsIgnoreCase(audioType);
    }

    public static boolean isStreamTypeStartsWith(String streamType, String[] prefixes) {
        if (streamType == null || prefixes == null) {
            return false;
        }
        for (String prefix : prefixes) {
            if (prefix != null && streamType.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public Quality getQuality() {
        return quality;
    }

    public String getStreamType() {
        return streamType;
    }

    public Codec getCodec() {
        return codec;
    }

    public int getDuration() {
        return duration;
    }

    public MediaAudioInfo getMediaAudioInfo(String langCode, String audioType) {
        return null;
    }

    public List<MediaAudioInfo> getMediaAudioInfoList() {
        return Collections.emptyList();
    }

    public boolean hasAudioTrack() {
        return false;
    }

    public int getBitDepth() {
        return 8;
    }

    public boolean is10Bit() {
        return getBitDepth() == 10;
    }

    public PlayDefinition.PlayFormat getPlayFormat() {
        return isStreamTypeStartsWith(streamType, CMF_LIST) ? PlayDefinition.PlayFormat.CMAF : PlayDefinition.PlayFormat.HLS;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public BitStream setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
        return this;
    }

    public String getDrmType() {
        return drmType;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public String getDrmKey() {
        return drmKey;
    }

    public void setDrmKey(String drmKey) {
        this.drmKey = drmKey;
    }

    public String getDrmLicenseUri() {
        return drmLicenseUri;
    }

    public void setDrmLicenseUri(String drmLicenseUri) {
        this.drmLicenseUri = drmLicenseUri;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public void put(String key, Object value) {
        properties.put(key, value);
    }

    public Object get(String key) {
        return properties.get(key);
    }

    public String getString(String key, String defaultValue) {
        Object value = properties.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
