/*
 * Turns a Video's stream lists into QualityStream objects grouped by stream type. process walks
 * each type's stream names. createQualityStream resolves each name through MediaMap and uses a
 * BitStream from the optional callback when one is returned. It then fills extra fields from the
 * video's per-stream properties. Streams are keyed by Quality, so one survives per quality, and
 * high-frame-rate entries then displace their plain counterparts.
 */
package com.youku.playerservice.axp.playinfo;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.youku.playerservice.axp.item.BitStream;
import com.youku.playerservice.axp.item.MediaInfo;
import com.youku.playerservice.axp.item.MediaMap;
import com.youku.playerservice.axp.item.Quality;
import com.youku.playerservice.axp.item.QualityStream;
import com.youku.playerservice.axp.utils.NumberUtils;
import com.youku.upsplayer.module.Video;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QualityStreamProcessor {
    /**
     * A null return makes the processor build the stream from MediaMap metadata instead.
     */
    public interface OnResponseCallable {
        BitStream getBitStreamFromOnline(Quality quality, String streamType);
    }

    private OnResponseCallable onResponseCallable;

    public QualityStreamProcessor() {

    }

    /**
     * Returns null for stream names MediaMap does not know, and process skips those.
     */
    private QualityStream createQualityStream(Video video, String type, String stream) {
        MediaInfo mediaInfo = MediaMap.getMedia(stream);
        if (mediaInfo == null) {
            return null;
        }

        Quality quality = mediaInfo.getQuality();

        BitStream bitStream = getBitStreamFromOnline(quality, type);

        QualityStream qualityStream;

        // Extra properties are set afterwards in both branches.
        if (bitStream == null) {
            qualityStream = new QualityStream(quality, type, stream);
        } else {
            qualityStream = new QualityStream(bitStream);
        }

        setExtraProperties(video, type, stream, qualityStream);

        return qualityStream;
    }

    /**
     * Works on the map in place, and the remaining entries keep their insertion order. An HFR
     * stream therefore stays where its own name first appeared, not in the slot of the stream it
     * replaced.
     */
    private void filterHighFrameRate(final Map<Quality, QualityStream> qualityMap) {
        // hd2hdr 高帧率流替换HD2-HDR
        if (qualityMap.containsKey(Quality.HD2_HDR_HFR)) {
            qualityMap.remove(Quality.HD2_HDR);
        }

        // hd3hdr高帧率流替换HD3-HDR
        if (qualityMap.containsKey(Quality.HD3_HDR_HFR)) {
            qualityMap.remove(Quality.HD3_HDR);
        }

        // 4k高帧率流替换HD4K
        if (qualityMap.containsKey(Quality.HD4K_HDR_HFR)) {
            qualityMap.remove(Quality.HD4K);
        }
    }

    private BitStream getBitStreamFromOnline(Quality quality, String type) {
        if (onResponseCallable != null) {
            return onResponseCallable.getBitStreamFromOnline(quality, type);
        }

        return null;
    }

    /**
     * Every field is read for this exact type and stream pair.
     */
    private void setExtraProperties(Video video, String type, String stream, QualityStream qualityStream) {
        String streamSize = video.getStreamExtProperty(type, stream, "size");
        String display = video.getStreamExtProperty(type, stream, "display");
        String fps = video.getStreamExtProperty(type, stream, "fps");
        String resolu = video.getStreamExtProperty(type, stream, "resolu");
        String markSuffix = video.getStreamExtProperty(type, stream, "mark_suffix");
        String clarityAbnormal = video.getStreamExtProperty(type, stream, "clarity_abnormal");
        String clarityAbnormalReason = video.getStreamExtProperty(type, stream, "clarity_abnormalreason");
        String featureShow = video.getStreamExtProperty(type, stream, "feature_show");
        String clarityTitle = video.getStreamExtProperty(type, stream, "clarity_title");
        String clarityShortTitle = video.getStreamExtProperty(type, stream, "clarity_short_title");
        String virtualStream = video.getStreamExtProperty(type, stream, "virtualStream");
        String trial = video.getStreamExtProperty(type, stream, "trial");
        String trialTimeMs = video.getStreamExtProperty(type, stream, "trial_time_ms");
        String featureList = video.getStreamExtProperty(type, stream, "feature_list");
        String featureMap = video.getStreamExtProperty(type, stream, "langcode_feature_map");

        // Numeric fields are parsed with 0 passed as the default, so for example a missing fps
        // yields 0.
        qualityStream.setStreamSize(NumberUtils.parseLong(streamSize, 0l));
        qualityStream.setFps(NumberUtils.parseInt(fps, 0));
        qualityStream.setResolu(NumberUtils.parseInt(resolu, 0));
        qualityStream.setDisplay(display);
        qualityStream.setClarityAbnormal(NumberUtils.parseInt(clarityAbnormal, 0));
        qualityStream.setMarkSuffix(markSuffix);
        qualityStream.setClarityAbnormalReason(clarityAbnormalReason);
        // AUTO gets the fixed title 智能 for both keys, ignoring the server's clarity titles.
        if (qualityStream.getQuality() == Quality.AUTO) {
            qualityStream.put("clarityTitle", "智能");
            qualityStream.put("clarityShortTitle", "智能");
        } else {
            qualityStream.put("clarityTitle", clarityTitle);
            qualityStream.put("clarityShortTitle", clarityShortTitle);
        }
        qualityStream.put("featureShow", featureShow);
        qualityStream.put("virtualStream", virtualStream);
        qualityStream.put("trial", trial);
        qualityStream.put("trialTimeMs", trialTimeMs);
        qualityStream.put("featureList", featureList);

        // Parsed only when present. fastjson throws on malformed JSON, and nothing here catches
        // it, so the exception leaves process.
        if (featureMap != null) {
            qualityStream.put("featureMap", JSON.parseObject(featureMap));
        }
    }

    /**
     * Every type from getStreamTypes gets an entry, and a type with no recognised stream gets an
     * empty list.
     */
    public Map<String, List<QualityStream>> process(Video video) {
        ArrayMap<String, List<QualityStream>> allStreams = new ArrayMap<>();

        for (Map.Entry<String, List<String>> entry : video.getStreamTypes().entrySet()) {
            String type = entry.getKey();
            List<String> streams = entry.getValue();

            LinkedHashMap<Quality, QualityStream> qualityMap = new LinkedHashMap<>();

            for (String stream : streams) {
                QualityStream qualityStream = createQualityStream(
                        video, type, stream);

                if (qualityStream == null) {
                    continue;
                }

                // A later stream with the same Quality replaces the earlier value but keeps its
                // position, since LinkedHashMap order follows first insertion.
                qualityMap.put(qualityStream.getQuality(), qualityStream);
            }

            // Runs after the whole type is collected, so an HFR stream listed after its plain
            // counterpart still removes it.
            filterHighFrameRate(qualityMap);
            allStreams.put(type, new ArrayList<>(qualityMap.values()));
        }

        return allStreams;
    }

    /**
     * Must be set before process to take effect, and null turns the lookup off.
     */
    public void setOnResponseCallable(OnResponseCallable onResponseCallable) {
        this.onResponseCallable = onResponseCallable;
    }
}
