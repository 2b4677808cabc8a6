/*
 * Decides from network availability, a blacklist of video ids, and the current position within the
 * video's duration whether a video is eligible for playback.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.HashSet;

public class VideoUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 有网络、不在黑名单内、已播放超过总时长一半且剩余时长大于2秒时返回true
     */
    public static boolean isEligibleForPlayback(SmartVideoMo videoMo,
                                                HashSet<String> replayBlackList, int currentPos, int playbackState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{videoMo, replayBlackList, Integer.valueOf(currentPos), Integer.valueOf(playbackState)})).booleanValue();
        }
        if (!NetWorkHelper.isNetworkAvailable()) {
            return false;
        }

        // A video with an empty id skips every check and returns false.
        if (!TextUtils.isEmpty(videoMo.id)) {
            if (replayBlackList != null && replayBlackList.contains(videoMo.id)) {
                return false;
            }
            //已播放超过总时长的1/2，且剩余时长大于2秒
            if ((currentPos > ((float) (videoMo.duration * 1000) / 2.0F))
                    && ((videoMo.duration * 1000) - currentPos > 2000)) {
                return true;
            }
        }
        return false;
    }
}
