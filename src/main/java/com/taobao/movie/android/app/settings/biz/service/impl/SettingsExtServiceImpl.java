/*
 * Adapts the SettingsExtService contract to SettingsBizService for feedback. sendFeedback rejects
 * a null listener with IllegalArgumentException unless the call is dispatched. It then forwards
 * all fields with requestType 1 and the Shawshank that prepareShawshank(ownerHash) returns.
 */
package com.taobao.movie.android.app.settings.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.settings.biz.service.biz.SettingsBizService;
import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;
import com.taobao.movie.android.integration.settings.service.SettingsExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class SettingsExtServiceImpl extends SettingsExtService {
    private static transient ISurgeon $surgeonFlag;
    /**
     * One SettingsBizService per instance, created eagerly; it holds no fields of its own.
     */
    private SettingsBizService bizService = new SettingsBizService();

    @Override
    public void sendFeedback(String apptype, String appInfo, String content, String title, String semanticCategory, String extra,
                             int ownerHash, String scene, boolean refresh, final MtopResultListener<FeedbackInfo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, apptype, appInfo, content, title, semanticCategory, extra, ownerHash,
                    scene, refresh, mtopResultListener});
        } else if (mtopResultListener != null) {
            // ownerHash reaches the biz layer only through prepareShawshank; the literal 1 becomes
            // the requestType of the ShawshankRequest.
            this.bizService.sendFeedback(apptype, appInfo, content, title, semanticCategory, extra, 1,
                    prepareShawshank(ownerHash), scene, refresh, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener不能为空");
        }
    }
}
