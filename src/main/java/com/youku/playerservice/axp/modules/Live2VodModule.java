/*
 * Handles on-demand videos whose content is still being extended from a live stream. On each
 * position update it checks for the "live2vod_updating" feature and a position within 90 seconds
 * of the end. If both hold, it marks the play params and asks the player service to run the
 * "doPlayLive2Vod" action. When new play info arrives, finish compares video durations and calls
 * back to play only if the second response is longer; otherwise it logs that the data did not
 * update.
 */
package com.youku.playerservice.axp.modules;

import android.content.Context;

import com.youku.playerservice.axp.PlayerService;
import com.youku.playerservice.axp.axpinterface.IPlayerService;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.playerservice.axp.playinfo.PlayInfo;
import com.youku.playerservice.axp.playinfo.PlayInfoResponse;
import com.youku.playerservice.axp.playinfo.PlayInfoUpsResponse;
import com.youku.playerservice.axp.utils.TLogUtil;
import com.youku.upsplayer.module.VideoInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Live2VodModule {
    public static final String TAG = "Live2VodModule";
    public static final String ACTION = "doPlayLive2Vod";


    private final Context mContext;
    private final IPlayerService mPlayerService;

    public Live2VodModule(Context context, PlayerService playerService) {
        this.mContext = context;
        this.mPlayerService = playerService;
    }

    /**
     * Gives false unless both responses carry UPS video info; otherwise it returns the duration
     * comparison.
     */
    private static boolean isDiff(PlayInfoResponse oldResponse, PlayInfoResponse newResponse) {
        boolean ret = false;
        if (oldResponse != null && oldResponse.getUpsInfo() != null
                && oldResponse.getUpsInfo().getVideoInfo() != null
                && newResponse != null && newResponse.getUpsInfo() != null
                && newResponse.getUpsInfo().getVideoInfo() != null) {
            VideoInfo newVideoInfo = newResponse.getUpsInfo().getVideoInfo();
            VideoInfo oldVideoInfo = oldResponse.getUpsInfo().getVideoInfo();
            ret = isDiff(oldVideoInfo, newVideoInfo);
        }
        return ret;
    }

    /**
     * True only when the new video's seconds are strictly greater. Equal or shorter durations give
     * false, and so does any exception from missing video data.
     */
    private static boolean isDiff(VideoInfo oldVideoInfo, VideoInfo newVideoInfo){
        try {
            float oldVideoDuration = oldVideoInfo.getVideo().seconds;
            float newVideoDuration = newVideoInfo.getVideo().seconds;
            if (newVideoDuration > oldVideoDuration) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean needRequestUps(PlayInfo playInfo, int position) {
        if (playInfo != null) {
            try {
                if (playInfo.getPlayType() == PlayDefinition.PlayType.VOD
                        && !"1".equals(playInfo.getPlayParams().get("doPlayLive2Vod"))) {
                    // A null anywhere along this chain, or a response that is not a
                    // PlayInfoUpsResponse, throws; the empty catch below swallows it and the
                    // method returns false.
                    PlayInfoUpsResponse ups = (PlayInfoUpsResponse) playInfo.getPlayInfoResponse();
                    List<String> videoFeatures = Arrays.asList(ups.getUpsInfo().getVideoInfo().getDvd().video_features);
                    if (videoFeatures.contains("live2vod_updating")) {
                        long duration = playInfo.getDuration();
                        // For example, a duration of 600000 triggers from position 510000 onward.
                        // A duration of 0 or below never triggers.
                        if (duration > 0 && position >= duration - 90 * 1000) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    private void doPlayOnline(PlayInfo playInfo) {
        // The mark is set before the action, so later position updates do not request again.
        playInfo.getPlayParams().put("doPlayLive2Vod", "1");
        Map<String, String> extras = new HashMap<String, String>();
        // The extras map is sent empty.
        mPlayerService.doAction(ACTION, extras);
    }

    public void onPositionChange(int position) {
        PlayInfo playInfo = mPlayerService.getPlayInfo();
        if (needRequestUps(playInfo, position)) {
            doPlayOnline(playInfo);
        }
    }

    public void finish(PlayInfoResponse response, PlayInfoResponse localPlayInfoResponse, Callback callback) {
        // The first argument is treated as the old response and localPlayInfoResponse as the new
        // one. doPlay runs only when localPlayInfoResponse reports more seconds.
        if (isDiff(response, localPlayInfoResponse)) {
            callback.doPlay();
        } else {
            TLogUtil.loge(Live2VodModule.TAG, "直转点数据不更新！！！！！");
        }
    }

    /**
     * Receives doPlay from finish only when the compared duration grew.
     */
    public interface Callback {
        void doPlay();
    }
}
