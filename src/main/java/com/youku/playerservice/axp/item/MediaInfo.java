/*
 * Holds the descriptive fields of one media rendition (stream type, quality, bit depth, frame
 * rate, resolution value, size), filled through setters by parsers such as MediaVideoInfo.
 */
package com.youku.playerservice.axp.item;

import unnamed.StringBuilderUtil2;

public class MediaInfo {
    /**
     * Bit depth, fps, resolution and size stay 0 when the parser never sets them;
     * MasterBitStream.getBitDepth then reports 0 rather than its fallback of 8.
     */
    private int bitDepth;
    private int fps;
    private Quality quality;
    private int resolu;
    private long size;
    private String streamType;

    public MediaInfo(String str, Quality quality) {
        this.streamType = str;
        this.quality = quality;
    }

    public int getBitDepth() {
        return this.bitDepth;
    }

    public int getFps() {
        return this.fps;
    }

    public Quality getQuality() {
        return this.quality;
    }

    public int getResolu() {
        return this.resolu;
    }

    public long getSize() {
        return this.size;
    }

    public String getStreamType() {
        return this.streamType;
    }

    public void setBitDepth(int i) {
        this.bitDepth = i;
    }

    public void setFps(int i) {
        this.fps = i;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }

    public void setResolu(int i) {
        this.resolu = i;
    }

    public void setSize(long j) {
        this.size = j;
    }

    public void setStreamType(String str) {
        this.streamType = str;
    }

    /**
     * Only the stream type goes into the text form; quality and the numeric fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder b = StringBuilderUtil2.createBuilder("streamType=");
        b.append(streamType);
        return b.toString();
    }
}
