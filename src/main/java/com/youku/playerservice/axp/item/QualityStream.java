/*
 * Describes one playable stream of a Quality level, built either from a stream type plus a stream
 * string or from a BitStream whose quality and stream type it copies. The first constructor leaves
 * bitStream null and the second leaves stream null, so callers must check which form they hold
 * before using either. Size, fps, resolu, display, markSuffix and the clarity-abnormal fields are
 * mutable and read 0 or null until set. A HashMap holds any extra keyed values alongside them.
 */
package com.youku.playerservice.axp.item;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: one playable stream of a quality level (stream type and address, or an online
 * BitStream), with its size, frame rate, resolution and display texts, and extra properties.
 */
public class QualityStream {
    private final Quality quality;
    private final String streamType;
    private final String stream;
    /**
     * Null for streams built from a stream type and a stream string.
     */
    private final BitStream bitStream;
    /**
     * A per-instance, unsynchronized map: put replaces any earlier value for the same key, and get
     * returns null both for a missing key and for a stored null.
     */
    private final Map<String, Object> properties = new HashMap<>();
    /**
     * Stays 0 until setStreamSize is called; the shown code gives it no unit.
     */
    private long streamSize;
    private int fps;
    private int resolu;
    private String display;
    private int clarityAbnormal;
    private String markSuffix;
    private String clarityAbnormalReason;

    public QualityStream(Quality quality, String streamType, String stream) {
        this.quality = quality;
        this.streamType = streamType;
        this.stream = stream;
        this.bitStream = null;
    }

    /**
     * Throws NullPointerException when bitStream is null, because its quality is read first.
     */
    public QualityStream(BitStream bitStream) {
        this.quality = bitStream.getQuality();
        this.streamType = bitStream.getStreamType();
        this.stream = null;
        this.bitStream = bitStream;
    }

    public Quality getQuality() {
        return quality;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getStream() {
        return stream;
    }

    public BitStream getBitStream() {
        return bitStream;
    }

    public long getStreamSize() {
        return streamSize;
    }

    public void setStreamSize(long streamSize) {
        this.streamSize = streamSize;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getResolu() {
        return resolu;
    }

    public void setResolu(int resolu) {
        this.resolu = resolu;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public int getClarityAbnormal() {
        return clarityAbnormal;
    }

    public void setClarityAbnormal(int clarityAbnormal) {
        this.clarityAbnormal = clarityAbnormal;
    }

    public String getMarkSuffix() {
        return markSuffix;
    }

    public void setMarkSuffix(String markSuffix) {
        this.markSuffix = markSuffix;
    }

    public String getClarityAbnormalReason() {
        return clarityAbnormalReason;
    }

    public void setClarityAbnormalReason(String clarityAbnormalReason) {
        this.clarityAbnormalReason = clarityAbnormalReason;
    }

    public void put(String key, Object value) {
        properties.put(key, value);
    }

    public Object get(String key) {
        return properties.get(key);
    }
}
