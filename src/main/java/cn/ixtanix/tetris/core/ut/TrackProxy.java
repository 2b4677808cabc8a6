package cn.ixtanix.tetris.core.ut;

import android.view.View;

import java.util.Map;

/**
 * The tracker that tetris components report clicks and exposures to; the app sets it once
 * (setInstance). Until then nothing is sent.
 */
public final class TrackProxy {

    private static ITrack instance;

    private TrackProxy() {
    }

    public interface ITrack {
        void userTrack(TrackType trackType, View view, String page, String name, String spm, Map<String, String> map, boolean flag);
    }

    public static void setInstance(ITrack track) {
        instance = track;
    }

    public static ITrack getInstance() {
        return instance;
    }
}
