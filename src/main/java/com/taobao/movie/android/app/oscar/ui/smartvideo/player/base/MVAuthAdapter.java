/*
 * Resolves playback addresses for a SmartVideoMo before it is played. authorize accepts only a
 * video with source code 2 and a non-empty source id, picks a value from the current network type,
 * and asks an OscarExtService for the video. The reply's web URL and size are stored in the
 * model's playUrl and playSize maps under the key "sd", and the listener is told of success. A
 * rejection, an empty reply or a failed request goes to onAuthFailed instead. The model's onAuth
 * flag is true only while a request is in flight.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import unnamed.ServiceLocator;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.biz.service.impl.OscarExtServiceImpl;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.model.ContentVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.appinfo.util.NetworkUtil;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

import java.util.HashMap;

public class MVAuthAdapter implements MVAuthVideoView.OnAuthListener {

    private OscarExtService service;

    /**
     * Uses the service registered with ServiceLocator under the interface's class name, or a new
     * OscarExtServiceImpl when none is registered, so service is never null after construction.
     */
    public MVAuthAdapter() {
        service = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        if (service == null) {
            service = new OscarExtServiceImpl();
        }
    }

    @Override
    public void authorize(final SmartVideoMo mo, final MVAuthVideoView.OnAuthResultListener listener) {
        // A null model or listener makes the call do nothing, and no callback is made.
        if (mo != null && listener != null) {
            //not dayu video
            if (mo.videoSourceCode != 2) {
                listener.onAuthFailed("do not dayu video");
                return;
            }
            //videoSourceId为空
            if (TextUtils.isEmpty(mo.videoSourceId)) {
                listener.onAuthFailed("videoSourceId is empty");
                return;
            }
            mo.onAuth = true;
            // Worked cases: the network type "wifi" in any letter case gives 3, exactly "3g" keeps
            // 2, any other non-empty type gives 1, and an empty or null type keeps 2.
            int sharpnessList = 2;
            String networkType = NetworkUtil.getNetworkType();
            if (!TextUtils.isEmpty(networkType)) {
                if (networkType.equalsIgnoreCase("wifi")) {
                    sharpnessList = 3;
                } else if (!networkType.equals("3g")) {
                    sharpnessList = 1;
                }
            }
            service.queryDayuVideo(hashCode(), mo.extId, mo.videoSourceId, sharpnessList, new MtopResultSimpleListener() {
                @Override
                public void onSuccess(Object data) {
                    handleSuccess((ContentVideoMo) data);
                }

                public void handleSuccess(@Nullable ContentVideoMo mExtMo) {
                    super.onSuccess(mExtMo);
                    if (mExtMo == null) {
                        mo.onAuth = false;
                        listener.onAuthFailed("video data is empty");
                        return;
                    }
                    // The maps are created on demand; entries under other keys are kept and only
                    // "sd" is overwritten.
                    if (mo.playUrl == null) {
                        mo.playUrl = new HashMap<>();
                    }
                    mo.playUrl.put("sd", mExtMo.webUrl);
                    if (mo.playSize == null) {
                        mo.playSize = new HashMap<>();
                    }
                    mo.playSize.put("sd", "" + mExtMo.size);
                    mo.onAuthDone();
                    mo.onAuth = false;
                    listener.onAuthSuccess(mo);
                }

                @Override
                public void onFail(int code, int subCode, String msg) {
                    super.onFail(code, subCode, msg);
                    mo.onAuth = false;
                    listener.onAuthFailed(msg);
                }
            });
        }
    }
}
