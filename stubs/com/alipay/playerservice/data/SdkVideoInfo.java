/*
 * Most setters drop their argument and most getters return fixed values, for example
 * getQualityIndex 1, isNotRequest265 true, and null from getCurrentBitStream and getBitStreamList.
 * getVideoId and getPlayType read through the stored PlayVideoInfo, giving null and 0 when none
 * was set. The constructor taking ups data keeps nothing, so its getUrl stays null, while
 * setFallbackSource replaces the url.
 */
package com.alipay.playerservice.data;

import android.content.Context;

import com.alipay.playerservice.PlayVideoInfo;
import com.youku.upsplayer.module.UtAntiTheaftBean;
import com.youku.upsplayer.module.VideoInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the wallet video SDK's stream description (see stubs/com/alipay/uplayer/MediaPlayerProxy):
 * it holds what it is given (the play request, a direct address, progress, duration) and no stream, ad or
 * subtitle list.
 */
public class SdkVideoInfo {
    /** Lookup parameters kept for the request. */
    public static class UpsParams {
        public String ckey;
        public String psid;
    }

    /** A point of the video (head, tail, ...). */
    public static class Point {
        public String type;
    }

    public final UpsParams upsParams = new UpsParams();
    public UtAntiTheaftBean utAntiTheftBean;

    private PlayVideoInfo playVideoInfo;
    private String url;
    private int progress;
    private int duration;

    public SdkVideoInfo() { }

    public SdkVideoInfo(PlayVideoInfo playVideoInfo) {
        this.playVideoInfo = playVideoInfo;
    }

    public SdkVideoInfo(String upsData, String upsExtra) { }

    public SdkVideoInfo(String directSource, int sourceType, String extra) {
        this.url = directSource;
    }

    public void setPlayVideoInfo(PlayVideoInfo playVideoInfo) { this.playVideoInfo = playVideoInfo; }
    public String getVideoId() { return playVideoInfo != null ? playVideoInfo.getVid() : null; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }

    public String getPlaySource() { return null; }
    public void setSource(String source) { }
    public void setTag(String tag) { }
    public void setPlayModeFlag(boolean flag) { }
    public void setPlayExtra(String extra) { }
    public void setExtraParams(Map<String, String> params) { }
    public void setCacheData(String data) { }
    public void setPlayParams(Map<String, String> params) { }
    public void setFallbackSource(String source) { this.url = source; }
    public void setUpsV2() { }
    public void setV2Config(String config) { }
    public void prepare() { }
    public void setRawUpsData(String data) { }
    public void setErrorNote(String note) { }
    public void applyVideoInfo(Context context, VideoInfo info) { }
    public void setHardwareDecode(boolean hardware) { }
    public void setSwitchMode(int mode) { }
    public void setExtraInfo(String extraInfo) { }

    public int getVideoType() { return 0; }
    public int getAudioType() { return 0; }
    public int getEventType() { return 0; }
    public int getPlayType() { return playVideoInfo != null ? playVideoInfo.getPlayType() : 0; }
    public boolean hasAd() { return false; }
    public boolean isAdSkipped() { return false; }
    public boolean hasPostAd() { return false; }
    public void resetPostAd() { }
    public Point getPoint() { return null; }
    public boolean isPlayParamEnabled() { return false; }
    public int getQualityIndex() { return 1; }
    public int getQualityPosition() { return 0; }
    public String getHlsPid() { return null; }
    public String getDrmEncrypt() { return null; }
    public String getFirstSubtitleUrl() { return null; }
    public String getSecondSubtitleUrl() { return null; }
    public String getUpsInterfaceVersion() { return null; }
    public String getCompress() { return null; }
    public boolean isQualitySpecified() { return false; }
    public int getRequestQuality() { return 0; }
    public String getPsid() { return null; }
    public String getPassword() { return null; }
    public String getSrc() { return null; }
    public String getLanguage() { return null; }
    public String getCcode() { return null; }
    public int getShowVideoSeq() { return 0; }
    public boolean isNotRequest265() { return true; }
    public int getDrmType() { return 0; }
    public String getUpsRawData() { return null; }
    public BitStream getCurrentBitStream() { return null; }
    public void setCurrentBitStream(BitStream stream) { }
    public List<BitStream> getBitStreamList() { return null; }
}
