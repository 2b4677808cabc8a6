/*
 * Absorbs a player error of code 1 at most three times per run: when the config switch is on, it
 * stops the proxy's download of the file, may delete its cache on an urgent background task,
 * counts the attempt and resets the player. It then returns true so the caller treats the error as
 * handled. The count is kept under the object's monitor until reset() clears it.
 */
package com.alipay.multimedia.mediaplayer.service.service;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.multimedia.common.config.ConfigCenter;
import com.alipay.multimedia.common.config.item.PlayerConf;
import com.alipay.multimedia.common.logging.MLog;
import com.alipay.multimedia.network.LocalNetworkProxy;
import com.alipay.multimedia.utils.HttpdUtils;

/**
 * Description: 拦截错误进行设备码流服务出错的兼容
 */
public class DetainPlayError {
    /**
     * Counts absorbed errors; inRange admits counts 0, 1 and 2, so from the fourth error of a run
     * detain returns false.
     */
    private int mDetainCount = 0;
    private synchronized boolean inRange(){
        return mDetainCount < 3;
    }

    private synchronized void increase(){
        mDetainCount++;
    }

    public boolean detain(int what, IPlayerService iPlayerService, final String path, final String filePath, boolean background) {
        if (what != 1 || iPlayerService == null || !inRange()) { // what == 1, unknown
            return false;
        }
        PlayerConf config = ConfigCenter.get().getPlayerConfig();
        if(!config.isDetainPlayerErrorSwitch()){
            MLog.d("DetainPlayError"," detain onError switch is off");
            return false;
        }
        MLog.d("DetainPlayError", " detain onError > mCount=" + mDetainCount);
        // 1. 停止下载撞去
        LocalNetworkProxy.getInstance().stopMusicFile(filePath, true);
        // 2. 删除缓存根据策略
        if(config != null && !config.checkDelCacheFile()) {
            // Cache removal runs asynchronously, so the player reset below does not wait for the
            // files to be deleted.
            HttpdUtils.asyncExcuteTask(TaskScheduleService.ScheduleType.URGENT, new Runnable() {
                @Override
                public void run() {
                    PathUtils.removeFileCache(path, filePath, PathUtils.SuffixType.SWITCH, 1);
                }
            });
        }
        // Counted only after the switch check, so errors refused while the switch is off use up no
        // attempts.
        increase();
        // 3. 重置播放器
        if (iPlayerService instanceof CachedPlayerService){
            ((CachedPlayerService)iPlayerService).reset(true, background);
        } else {
            iPlayerService.reset();
        }
        return true;
    }

    public synchronized void reset(){
        mDetainCount = 0;
    }
}
