package com.youku.multiscreen;

import android.text.TextUtils;

import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.youku.upsplayer.module.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.OnlineVideoInfo;
import unnamed.QualityMapper;
import unnamed.QualityOrder;

public class DlnaUtils {
    /**
     * Return codes of getDrmType. getDrmType returns -1 when no stream is found or the DRM type
     * string matches neither value.
     */
    private static final int COPYRIGHT_DRM = 2;
    private static final int CHINA_DRM = 4;

    /**
     * Streams with an unmapped stream_type or a null audio_lang are skipped. Language comes from
     * getLangCode and is compared case-insensitively. Returns null when no stream is in that
     * language.
     */
    public static Stream getStreamByQualityH264Only(OnlineVideoInfo onlineVideoInfo, int is4k) {
        if (onlineVideoInfo == null ||
                onlineVideoInfo.getVideoInfo() == null ||
                onlineVideoInfo.getVideoInfo().getStream() == null ||
                onlineVideoInfo.getVideoInfo().getStream().length <= 0) {
            return null;
        }

        String lang = onlineVideoInfo.getLangCode();
        int directionValue = QualityOrder.MAX_DIFF;
        Stream exactStream = null;

        for (Stream item : onlineVideoInfo.getVideoInfo().getStream()) {
            QualityMapper.Quality infoQuality = QualityMapper.fromStreamType(item.stream_type);
            if (infoQuality == null || item.audio_lang == null) {
                continue;
            }

            if (item.audio_lang.equalsIgnoreCase(lang)) {
                if (infoQuality.quality == is4k) {
                    return item;
                }

                // Ties keep the earlier stream because the comparison is strictly less-than. For
                // example, with a requested rank of 3 and streams of rank 1 and rank 4, the
                // distances are 2 and 1, so the rank 4 stream wins.
                final int direction = Math.abs(QualityOrder.of(infoQuality.quality).rank - QualityOrder.of(is4k).rank);

                if (direction < directionValue) {
                    directionValue = direction;
                    exactStream = item;
                }
            }
        }

        return exactStream;
    }

    public static int getDrmType(OnlineVideoInfo onlineVideoInfo, int is4k) {
        Stream stream = getStreamByQualityH264Only(onlineVideoInfo, is4k);
        int resultType = -1;

        if (stream == null) {
            return resultType;
        }

        if(TextUtils.equals(stream.drm_type, "copyrightDRM")){
            resultType = COPYRIGHT_DRM;
        }

        if(TextUtils.equals(stream.drm_type, "chinaDRM")) {
            resultType = CHINA_DRM;
        }

        return resultType;
    }

    /**
     * Produces "owner,server,key" from the chosen stream, or null when no stream or no stream_ext
     * is found. StringBuilder writes any null value as the text null.
     */
    public static String getDrmCopyright(OnlineVideoInfo onlineVideoInfo, int is4k) {
        Stream stream = getStreamByQualityH264Only(onlineVideoInfo, is4k);
        if (stream != null && stream.stream_ext != null) {
            final StringBuilder sb = new StringBuilder(16);
            sb.append(onlineVideoInfo.getCopyrightOwner()).append(',');
            sb.append(stream.encryptR_server).append(',');
            sb.append(stream.stream_ext.copyright_key);
            return sb.toString();
        }

        return null;
    }

    /**
     * Maps a quality code to a definition name: 4 gives mp4hd3, 0 gives mp4hd2, 1 gives mp4hd and
     * 2 gives flvhd. Any other code falls back to mp4hd.
     */
    public static String getMp4Definition(int is4k) {
        String definition = "mp4hd";

        if (is4k == 4) {
            definition = "mp4hd3";
        } else if (is4k == 0) {
            definition = "mp4hd2";
        } else if (is4k == 1) {
            definition = "mp4hd";
        } else if (is4k == 2) {
            definition = "flvhd";
        }

        return definition;
    }

    /**
     * Returns an empty string, never null, on every miss. An empty or invalid lang is treated as
     * "default".
     */
    public static String getMp4Url(OnlineVideoInfo onlineVideoInfo, String lang, String definition) {
        if (onlineVideoInfo == null || onlineVideoInfo.getVideoInfo() == null || onlineVideoInfo.getVideoInfo().getStream() == null) {
            return "";
        }
        if (onlineVideoInfo.getVideoInfo().getStream().length == 0) {
            return "";
        }
        if (!StrUtil.isValidStr(lang)) {
            lang = "default";
        }

        ArrayList<Stream> streamList = new ArrayList<Stream>();
        for (Stream stream : onlineVideoInfo.getVideoInfo().getStream()) {
            // Only streams with a stream_ext of type "mp4" (case-insensitive) and a non-zero
            // one_seg_flag are kept.
            if (stream.stream_ext != null && StrUtil.isValidStr(stream.stream_ext.type)) {
                if (stream.stream_ext.one_seg_flag == 0)
                    continue;
                if (stream.stream_ext.type.toLowerCase().equals("mp4"))
                    streamList.add(stream);
            }
        }

        if (streamList.size() == 0) {
            return "";
        }

        // Keyed by stream_type, so a later stream of the same type replaces an earlier one.
        Map<String, Stream> mp4Streams = new HashMap<String, Stream>();
        for (Stream stream : streamList) {
            if (StrUtil.isValidStr(stream.audio_lang) && StrUtil.isValidStr(stream.stream_type)) {
                // The stream language is lowercased, but lang is compared as given, so lang must
                // be lowercase to match. A "guoyu" stream also matches when lang is "default".
                if (stream.audio_lang != null && (stream.audio_lang.toLowerCase().equals(lang)
                        || (stream.audio_lang.equals("guoyu") && lang.equals("default")))) {
                    mp4Streams.put(stream.stream_type, stream);
                }
            }
        }

        // The exact definition wins if its first segment exists, and that segment's cdn_url is
        // returned.
        if (mp4Streams.containsKey(definition)) {
            if (mp4Streams.get(definition).segs != null && mp4Streams.get(definition).segs.length > 0) {
                return mp4Streams.get(definition).segs[0].cdn_url;
            }
        }

        // only the first key is tried
        for (String key : mp4Streams.keySet()) {
            // Which key comes first depends on HashMap iteration order, not on stream order.
            if (mp4Streams.containsKey(key)) {
                if (mp4Streams.get(key).segs != null && mp4Streams.get(key).segs.length > 0) {
                    return mp4Streams.get(key).segs[0].cdn_url;
                }
            }
            break;
        }

        return "";
    }

    /**
     * Works like getStreamByQualityH264Only, with three differences: lang is passed in and
     * defaults to "default", "guoyu" and "default" count as the same language in both directions,
     * and the result is the stream's m3u8_url. Returns null when nothing matches.
     */
    public static String getUrlQualityH264Only(OnlineVideoInfo onlineVideoInfo, int is4k,
                                               String lang) {
        if (onlineVideoInfo == null || onlineVideoInfo.getVideoInfo() == null || onlineVideoInfo.getVideoInfo().getStream() == null || onlineVideoInfo.getVideoInfo().getStream().length == 0) {
            return null;
        }
        if (!StrUtil.isValidStr(lang)) {
            lang = "default";
        }

        Stream stream = null;
        Stream exactStream = null;

        int directionValue = QualityOrder.MAX_DIFF;
        for (Stream item : onlineVideoInfo.getVideoInfo().getStream()) {

            QualityMapper.Quality infoQuality = QualityMapper.fromStreamType(item.stream_type);
            if (infoQuality == null || item.audio_lang == null) {
                continue;
            }

            if (item.audio_lang.equalsIgnoreCase(lang) || (item.audio_lang.equals("guoyu") && lang.equals("default")) || (item.audio_lang.equals("default") && lang.equals("guoyu"))) {
                if (infoQuality.quality == is4k) {
                    stream = item;
                    // An exact quality match ends the search at once.
                    break;
                }

                final int direction = Math.abs(QualityOrder.of(infoQuality.quality).rank - QualityOrder.of(is4k).rank);

                if (direction < directionValue) {
                    directionValue = direction;
                    exactStream = item;
                }
            }
        }

        if (stream == null) {
            // With no exact match, the nearest-rank stream is used, which may still be null.
            stream = exactStream;
        }

        String result = null;

        if (stream != null) {
            result = stream.m3u8_url;
        }

        return result;
    }
}
