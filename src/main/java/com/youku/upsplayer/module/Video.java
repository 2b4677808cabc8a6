package com.youku.upsplayer.module;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the play-info answer's video part (the player engine is not part of this build):
 * the streams by stream type, and extra properties per stream.
 */
public class Video {
    private final Map<String, List<String>> streamTypes = new LinkedHashMap<>();
    private final Map<String, String> extProperties = new HashMap<>();

    public Map<String, List<String>> getStreamTypes() {
        return streamTypes;
    }

    public String getStreamExtProperty(String type, String stream, String key) {
        return extProperties.get(type + "/" + stream + "/" + key);
    }

    public void putStreamExtProperty(String type, String stream, String key, String value) {
        extProperties.put(type + "/" + stream + "/" + key, value);
    }
}
