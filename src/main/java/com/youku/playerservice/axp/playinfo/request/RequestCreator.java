/*
 * Chooses the play-info request that will fetch playback data for one play. A request already
 * stored on the PlayIdParams always wins; otherwise the play type decides between cached,
 * online-with-cache or live requests. On the VOD cache path it also writes "playWay" = "local"
 * back into playParams, so callers see the chosen path through the params they passed in.
 */
package com.youku.playerservice.axp.playinfo.request;

import android.content.Context;

import com.youku.playerservice.axp.PlayerConfig;
import com.youku.playerservice.axp.axpinterface.IPlayInfoRequest;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.playerservice.axp.playparams.PlayIdParams;
import com.youku.playerservice.axp.playparams.PlayParams;

/**
 * Request 生产工厂类，用于根据不同的PlayType和不同的策略构造Request
 */
public class RequestCreator {

    /**
     * Throws IllegalArgumentException when playParams carries no PlayIdParams. Returns null when
     * no request is preset and the play type is neither VOD nor LIVE.
     */
    public static IPlayInfoRequest create(Context context, PlayParams playParams, PlayerConfig playerConfig) {

        PlayIdParams playIdParams = playParams.getPlayIdParams();

        /*
         * 获取PlayIdParams
         */
        if (playIdParams == null) {
            throw new IllegalArgumentException("PlayIdParams is null when createPlayInfoRequest");
        }

        IPlayInfoRequest ret = null;

        /*
         * 使用PlayIdParams中指定的request
         */
        if (playIdParams.getPlayInfoRequest() != null) {
            ret = playIdParams.getPlayInfoRequest();
        }
        /*
         * 根据PlayType选择不同的Request
         */
        else if (playParams.getPlayType() == PlayDefinition.PlayType.VOD) {

            /*
             * 如果需要在已下载情况下走在线播放，使用GetUpsRequest
             */
            String doPlayOnlineFromDownloading = playParams
                    .getString("doPlayOnlineFromDownloading");
            // Only the exact string "1" forces online play; an absent or other value falls through
            // to the cache check.
            if ("1".equals(doPlayOnlineFromDownloading)) {
                // Returns at once, so the cache check and the playWay marker below are skipped for
                // this case.
                return new GetUpsRequest(playerConfig);
            }
            /*
             * 点播时，先判断缓存，再判断是否走ups网络请求。 判断标准，是否有缓存数据
             */
            if (CacheRequest.hasCacheData(playParams)) {
                ret = new CacheRequest(context, playerConfig);
                // Only this branch sets playWay; the other branches leave whatever value
                // playParams already held.
                playParams.putString("playWay", "local");
            } else {
                ret = new UpsWithCacheRequest(playerConfig);
            }

        } else if (playParams.getPlayType() == PlayDefinition.PlayType.LIVE) {
            ret = new LiveRequest(playerConfig);
        }

        return ret;
    }
}
