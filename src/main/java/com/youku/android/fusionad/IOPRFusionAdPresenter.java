/*
 * Contract for controlling a fusion ad clip: add, stop, pause, resume and release it by id, and
 * set the playback speed, the debug flag and a listener that receives status events.
 */
package com.youku.android.fusionad;

public interface IOPRFusionAdPresenter {

    /**
     * 增加广告资源
     */
    void AddFusionAdResource(String id, OPRAdVideoResource resource);

    /**
     * 停止广告资源
     */
    void StopFusionAdResource(String id, OPRAdVideoResource resource);

    /**
     * 暂停广告资源
     */
    void PauseFusionAd(String id);

    /**
     * 恢复暂停广告资源
     */
    void ResumeFusionAd(String id);

    /**
     * 释放fusion ad资源
     */
    void ReleaseFusionAd(String id);

    /**
     * 设置加速因子
     */
    void SetPlaySpeed(float speed);

    void SetDebugFlag(boolean debug);

    /**
     * 设置fusion ad事件监听
     */
    void SetFusionAdListener(OPRFusionAdListener listener);
}
