/*
 * Decides when a video playing from a local cache that is still downloading needs the
 * "doPlayOnlineFromDownloading" action, because the wanted position is at or past the downloaded
 * part. The constructor registers it as an interceptor on the player service. It checks at three
 * points: the start action passing through the interceptor chain, each position update, and each
 * seek. All three use needRequestUps, and on a hit they call doPlayOnline, which sends that action
 * to the player service. A quality switch only writes a marker into the play params and never
 * intercepts.
 */
package com.youku.playerservice.axp.modules;

import android.content.Context;

import com.youku.playerservice.axp.PlayerService;
import com.youku.playerservice.axp.interceptor.Chain;
import com.youku.playerservice.axp.interceptor.Interceptor;
import com.youku.playerservice.axp.item.CacheBitStream;
import com.youku.playerservice.axp.item.PlayItem;
import com.youku.playerservice.axp.item.VodItem;
import com.youku.playerservice.axp.playinfo.PlayInfo;
import com.youku.playerservice.axp.playparams.PlayIdParams;
import com.youku.playerservice.axp.utils.TLogUtil;

import java.util.HashMap;
import java.util.Map;

public class DownloadingPlay implements Interceptor {

    private PlayerService mPlayerService;

    public DownloadingPlay(Context context, PlayerService player) {
        mPlayerService = player;
        // Registration happens in the constructor, so the service consults each instance from the
        // moment it is created.
        mPlayerService.addInterceptor(this);

    }

    /**
     * True only when all of these hold: the play is local and not flagged "1"; the item's bit
     * stream is a CacheBitStream in DOWNLOADING state; and seekTo passes the downloaded part. A
     * null playInfo gives false.
     */
    private boolean needRequestUps(PlayInfo playInfo, long seekTo) {
        if (null == playInfo) {
            return false;
        }
        PlayIdParams playIdParams = playInfo.getPlayParams().getPlayIdParams();
        if (playIdParams != null && playIdParams.isLocalPlay() && !"1".equals(playInfo.getString("doPlayOnlineFromDownloading", null))) {
            VodItem item = (VodItem) playInfo.getPlayItem();
            if (item != null && item.getBitStream() != null && item.getBitStream() instanceof CacheBitStream) {
                CacheBitStream cacheBitStream = (CacheBitStream) item.getBitStream();
                if (cacheBitStream.getCacheType() == CacheBitStream.CacheType.DOWNLOADING) {
                    return exceedDownloaded(playInfo.getPlayItem(), seekTo);
                }
            }

        }
        return false;
    }

    /**
     * Compares progress with the item's "downloadDuration" value minus a 5000 margin. For example,
     * "60000" with progress 55000 gives true. An item whose duration is 0 or below always gives
     * false.
     */
    public boolean exceedDownloaded(PlayItem item, long progress) {
        double downloadDuration = 0;
        try {
            // A missing value defaults to "0", and an unparsable one leaves 0. Either way, any
            // progress of -5000 or more then counts as exceeded once the duration is positive.
            downloadDuration = Double.parseDouble(item.getString("downloadDuration", "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (item.getDuration() > 0 && progress >= downloadDuration-5000);
    }

    @Override
    public void intercept(Chain chain) {
        // Only action 4 is checked here; every other action passes straight through to proceed().
        if (chain.getAction() == 4) {
            PlayInfo playInfo = (PlayInfo) chain.getParam();
            long startTime = playInfo.getPlayParams().getStartTime();
            if (needRequestUps(playInfo, startTime)) {
                TLogUtil.flowLog(playInfo.getPlayParams().getSessionId() ,"request online videoInfo for start");
                // The start time is copied into the progress before the action is sent, narrowed
                // to int.
                playInfo.setProgress((int) startTime);
                doPlayOnline();
                // Returning without chain.proceed() stops the remaining interceptors for this
                // action.
                return;
            }
        }
        chain.proceed();
    }

    public void onPositionChange(int position) {
        PlayInfo playInfo = mPlayerService.getPlayInfo();
        if (needRequestUps(playInfo, (long) position)) {
            TLogUtil.flowLog(playInfo.getPlayParams().getSessionId() ,"request online videoInfo for position update");
            doPlayOnline();
        }
    }

    /**
     * @return true:拦截seekTo请求
     */
    public boolean onSeekTo(long position) {
        PlayInfo playInfo = mPlayerService.getPlayInfo();
        if (needRequestUps(playInfo, position)) {
            TLogUtil.flowLog(playInfo.getPlayParams().getSessionId() ,"request online videoInfo for seek to");
            playInfo.setProgress((int) position);
            doPlayOnline();
            return true;
        }
        return false;
    }

    public boolean onSwitchQuality() {
        PlayInfo playInfo = mPlayerService.getPlayInfo();
        // Returns false in every case, so a quality switch is never intercepted here. On a hit it
        // only stores "1" under "doPlayOnlineFromDownloading" in the play params.
        if (playInfo != null && needRequestUps(playInfo, playInfo.getProgress())) {
            playInfo.getPlayParams().putString("doPlayOnlineFromDownloading", "1");
        }
        return false;
    }

    private void doPlayOnline() {
        Map<String, String> extras = new HashMap<String, String>();

        // The extras map is sent empty.
        mPlayerService.doAction("doPlayOnlineFromDownloading", extras);
    }
}
