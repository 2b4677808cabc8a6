package com.youku.playerservice.axp.playinfo;

import com.youku.playerservice.axp.item.QualityStream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: the streams that a play-info answer offers, by language code. Without the engine no
 * answer comes, so the map stays empty unless a caller fills it.
 */
public class PlayInfoResponse {
    private final Map<String, List<QualityStream>> qualityStreams = new HashMap<>();

    /** The whole map when it holds the language, else null. */
    public Map<String, List<QualityStream>> getQualityList(String langCode) {
        return qualityStreams.containsKey(langCode) ? qualityStreams : null;
    }

    public void putQualityList(String langCode, List<QualityStream> streams) {
        qualityStreams.put(langCode, streams);
    }
}
