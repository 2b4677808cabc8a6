package com.alipay.playerservice;

import java.util.Map;

/**
 * Stand-in for the wallet video SDK's play request (see stubs/com/alipay/uplayer/MediaPlayerProxy): what to
 * play and how. A direct or local address is played as it is, without a lookup.
 */
public class PlayVideoInfo {
    public String vid;
    public String playId;
    public String upsExtra;
    public String playExtra;
    public Map<String, String> extraParams;
    public boolean skipExtraParams;

    private String url;
    private boolean directly;
    private int startPosition = -1;
    private long fileSize;

    public void setRequestQuality(int quality) { }
    public void setShowId(String showId) { }
    public void setVid(String vid) { this.vid = vid; }
    public String getVid() { return vid; }
    public void setPlayId(String playId) { this.playId = playId; }
    public void setPlayDirectly() { directly = true; }
    public void setLive() { }
    public void setWrapToM3u8(boolean wrap) { }
    public void setUrl(String url) { this.url = url; }
    public void setLocalFile() { directly = true; }
    public void setStartPosition(int position) { startPosition = position; }
    public void setFileSize(long size) { this.fileSize = size; }
    public long getFileSize() { return fileSize; }

    /** The kind of play; 0 here, never 4 (a live stream). */
    public int getPlayType() { return 0; }

    /** True when the video is named by an id rather than a direct address. */
    public boolean isVidSource() { return url == null; }

    public String getPlaySource() { return url != null ? url : vid; }

    /** A direct address needs no lookup: it is played from what the request holds. */
    public boolean hasUpsCache() { return directly; }

    public String getUpsData() { return null; }
    public String getDirectSource() { return directly ? getPlaySource() : null; }
    public int getDirectSourceType() { return 0; }
    public String getDirectSourceExtra() { return null; }
    public Map<String, String> getExtraParams() { return extraParams; }
    public String getCacheData() { return null; }
    public String getCkey() { return null; }
    public String getPsid() { return null; }
    public int getProgress() { return startPosition; }
    public String getSource() { return null; }
    public String getTag() { return null; }
    public int getDuration() { return 0; }
    public int getPlayMode() { return 0; }
    public int getMediaCodecType() { return 0; }
    public Map<String, String> getPlayParams() { return null; }
    public boolean isFallbackEnabled() { return false; }
    public String getFallbackSource() { return null; }
}
