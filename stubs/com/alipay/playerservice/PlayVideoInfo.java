package com.alipay.playerservice;

/** Stand-in for the wallet video SDK's play request (see BasePlayerImpl): what to play and how. */
public class PlayVideoInfo {
    private String vid;
    private String url;
    private long fileSize;

    public void setRequestQuality(int quality) { }
    public void setShowId(String showId) { }
    public void setVid(String vid) { this.vid = vid; }
    public String getVid() { return vid; }
    public void setPlayDirectly() { }
    public void setLive() { }
    public void setWrapToM3u8(boolean wrap) { }
    public void setUrl(String url) { this.url = url; }
    public void setLocalFile() { }
    public void setStartPosition(int position) { }
    public void setFileSize(long size) { this.fileSize = size; }
    public long getFileSize() { return fileSize; }

    /** The kind of play; 0 here, never 4 (a live stream). */
    public int getPlayType() { return 0; }

    /** True when the video is named by an id rather than a direct address. */
    public boolean isVidSource() { return url == null; }

    public String getPlaySource() { return url != null ? url : vid; }
}
