package com.taobao.monitor.terminator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Entry of the white-page monitor: what the image, network and request hooks see is handed to
 * every StageEye added (none until a launcher adds one).
 */
public class ApmGodEye {

    private static final List<StageEye> stageEyes = new ArrayList<>();

    public static void addStageEye(StageEye stageEye) {
        if (stageEye == null) {
            return;
        }
        synchronized (stageEyes) {
            if (!stageEyes.contains(stageEye)) {
                stageEyes.add(stageEye);
            }
        }
    }

    @SafeVarargs
    public static void onStage(String type, String node, Map<String, Object>... data) {
        for (StageEye eye : eyes()) {
            eye.onStage(type, node, data);
        }
    }

    @SuppressWarnings("unchecked")
    public static void onStageWithData(String type, String node, Map<String, Object> data) {
        onStage(type, node, data);
    }

    @SafeVarargs
    public static void onError(String type, String errorCode, String desc, Map<String, Object>... data) {
        for (StageEye eye : eyes()) {
            eye.onError(type, errorCode, desc, data);
        }
    }

    @SafeVarargs
    public static void onException(String type, String name, String details, Map<String, Object>... data) {
        for (StageEye eye : eyes()) {
            eye.onException(type, name, details, data);
        }
    }

    private static List<StageEye> eyes() {
        synchronized (stageEyes) {
            return new ArrayList<>(stageEyes);
        }
    }
}
